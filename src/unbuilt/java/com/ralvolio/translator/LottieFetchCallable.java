/*
 * Loads an animation composition for a cache key and returns a CompositionResult holding either
 * the composition or an exception. call lazily creates one shared CompositionNetworkFetcher. When
 * a url is given, it looks for a cached JSON file before a ZIP file and parses whichever it finds.
 * On a miss, or a parse without a value, it opens a GET connection, treats any 2xx status as
 * success and parses the body. Other statuses and any exceptions are wrapped as failed results,
 * and a result carrying a composition is stored in ResourceCache under the url.
 */
package com.ralvolio.translator;

import android.content.Context;
import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public final class LottieFetchCallable implements Callable {
    // Fields
    public final Context context;
    /**
     * Names the cache files on disk, and is passed to the parsers and to openGetConnection.
     */
    public final String cacheKey;
    /**
     * Key for ResourceCache; when null, both the disk lookup and the final caching are skipped.
     */
    public final String url;

    // Constructor
    public LottieFetchCallable(Context context, String cacheKey, String url) {
        this.context = context;
        this.cacheKey = cacheKey;
        this.url = url;
    }

    // Methods
    @Override
    public final Object call() {
        CompositionResult urlResult;
        Context context = this.context;
        String cacheKey = this.cacheKey;
        String url = this.url;
        // Double-checked locking: the unlocked read skips the lock once the fetcher exists, and
        // the second read inside the lock stops two threads that both saw null from each creating
        // one.
        CompositionNetworkFetcher cameraXConfig = CameraXSingleton.cameraXConfig;
        if (cameraXConfig == null) {
            synchronized (CompositionNetworkFetcher.class) {
                cameraXConfig = CameraXSingleton.cameraXConfig;
                if (cameraXConfig == null) {
                    CameraXSingleton.cameraXConfig = cameraXConfig = new CompositionNetworkFetcher(CameraXSingleton.getInstance(context), new DeviceInfoUtils2());
                }
            }
        }
        ExportFormat fileExtension = ExportFormat.ZIP;

        AnimationComposition cachedComposition = null;
        // Without a url, cachedComposition stays null and control goes straight to the network
        // fetch.
        if (url != null) {
            CompositionFileCache fileCache = cameraXConfig.networkCache;
            fileCache.getClass();
            Pair<ExportFormat, InputStream> pair = null;
            try {
                // JSON is checked before ZIP, so when both files exist for a key the JSON file is
                // used.
                File file = new File(fileCache.getCacheDirectory(), CompositionFileCache.cacheFileName(cacheKey, ExportFormat.JSON, false));
                if (!file.exists()) {
                    file = new File(fileCache.getCacheDirectory(), CompositionFileCache.cacheFileName(cacheKey, fileExtension, false));
                    if (!file.exists()) {
                        file = null;
                    }
                }
                if (file == null) {
                    pair = null;
                } else {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    // Example: a path ending in .zip is parsed as a ZIP stream, and any other path
                    // as JSON.
                    ExportFormat fileExtension2 = file.getAbsolutePath().endsWith(".zip") ? fileExtension : ExportFormat.JSON;
                    file.getAbsolutePath();
                    AnimationLog.debug();
                    pair = new Pair<>(fileExtension2, fileInputStream);
                }
            } catch (FileNotFoundException ignored) {
                // No cached file; fall through to the network
            }
            if (pair != null) {
                // A result whose value is null leaves cachedComposition null, so the network is
                // tried next.
                CompositionResult cachedResult = pair.first == fileExtension ? CompositionParser.fromZipStream(new ZipInputStream(pair.second), cacheKey) : CompositionParser.fromJsonStream(pair.second, cacheKey);
                if (cachedResult.value != null) {
                    cachedComposition = (AnimationComposition) cachedResult.value;
                }
            }
        }
        // A disk hit is wrapped as a successful result without opening any connection.
        if (cachedComposition != null) {
            urlResult = new CompositionResult<>(cachedComposition);
        } else {
            AnimationLog.debug();
            AnimationLog.debug();
            HttpFetchResult fetchResult = null;
            try {
                cameraXConfig.networkClient.getClass();
                fetchResult = DeviceInfoUtils2.openGetConnection(cacheKey);
                HttpURLConnection connection = fetchResult.connection;
                boolean isSuccessful = false;
                try {
                    // Integer division keeps only the hundreds digit, so 200 through 299 count as
                    // success: 204 / 100 is 2, while 304 / 100 is 3. An IOException while reading
                    // the code leaves isSuccessful false.
                    if (connection.getResponseCode() / 100 == 2) {
                        isSuccessful = true;
                    }
                } catch (IOException ignored) {
                }
                if (isSuccessful) {
                    InputStream inputStream = connection.getInputStream();
                    urlResult = cameraXConfig.parseResponse(cacheKey, inputStream, connection.getContentType(), url);
                    AnimationLog.debug();
                } else {
                    // Any status outside the 2xx range becomes a failed result carrying an
                    // IllegalArgumentException with the fetch result's error message.
                    String errorMessage = fetchResult.getErrorMessage();
                    urlResult = new CompositionResult(new IllegalArgumentException(errorMessage));
                }
            } catch (Exception e2) {
                // Exceptions from connecting or parsing are returned inside the result instead of
                // being thrown to the caller.
                urlResult = new CompositionResult(e2);
            } finally {
                // Once a fetch result exists, it is closed on every path; a failure to close is
                // only logged and leaves urlResult unchanged.
                if (fetchResult != null) {
                    try {
                        fetchResult.close();
                    } catch (IOException e) {
                        AnimationLog.warning("LottieFetchResult close failed ", e);
                    }
                }
            }
        }
        // Disk hits and network results both reach this point, and only results that carry a
        // composition are cached under the url.
        if (url != null) {
            AnimationComposition composition = (AnimationComposition) urlResult.value;
            if (composition != null) {
                ResourceCache resourceCache = ResourceCache.instance;
                resourceCache.cache.put(url, composition);
            }
        }
        return urlResult;
    }
}
