/*
 * Fetches data for a load from its original source and writes fetched data into the disk cache,
 * then serves it back through a DataCacheGenerator. startNextLoad first writes any pending
 * dataToCache, then tries the cache generator, then walks the helper's load data from index.
 * Fetcher results reach the outer callback through the two callback methods. cancel, the callbacks
 * and loadData all act on currentLoadData, the entry picked last.
 */
package com.ralvolio.translator;

import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.util.Collections;
import java.util.Objects;

public final class SourceGenerator implements DataFetcherGenerator,
        DataFetcherGenerator.FetcherReadyCallback {

    public final DataFetcherGenerator.FetcherReadyCallback callback;

    public final DecodeHelper<?> helper;

    /**
     * Position of the next load data entry to try. It only grows, so this generator tries each
     * entry at most once.
     */
    public volatile int index;

    /**
     * Generator that reads back data just written to the cache. loadData sets it after a write it
     * can read back.
     */
    public volatile DataCacheGenerator serviceFetcher;

    /**
     * Source data waiting to be written to the cache. startNextLoad takes it and clears it before
     * writing.
     */
    public volatile Object dataToCache;

    public volatile ResourceLoader.LoadData<?> currentLoadData;

    /**
     * Key of the last write that could be read back, kept for the debug log when a later write
     * misses.
     */
    public volatile DataCacheKey lastKey;

    public SourceGenerator(DecodeHelper<?> helper, DataFetcherGenerator.FetcherReadyCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public final boolean startNextLoad() {
        // Pending data is written first. If the write cannot be read back, loadData has already
        // given the source data to the callback, so the load counts as started.
        if (dataToCache != null) {
            Object data = dataToCache;
            dataToCache = null;
            try {
                if (!loadData(data)) {
                    return true;
                }
            } catch (IOException e) {
                // An IOException from the write does not stop the load: the method goes on to the
                // cache generator and the remaining entries.
                Log.isLoggable("SourceGenerator", Log.DEBUG);
            }
        }

        // A cache generator created by a successful write gets the first try, and it is dropped
        // once it has nothing more to start.
        if (serviceFetcher != null && serviceFetcher.startNextLoad()) {
            return true;
        }
        serviceFetcher = null;

        currentLoadData = null;
        boolean started = false;
        // Stops at the first entry that starts, and skips entries that are null or are neither
        // cacheable nor loadable. For example, with three entries where only the second qualifies,
        // index ends at 2 and that entry's fetcher is started.
        while (!started && index < helper.getLoadData().size()) {
            currentLoadData = helper.getLoadData().get(index++);
            if (currentLoadData != null
                    && (helper.diskCacheStrategy.isDataCacheable(
                    currentLoadData.fetcher.getDataSource())
                    || helper.getLoadPath(currentLoadData.fetcher.getDataClass()) != null)) {
                started = true;
                currentLoadData.fetcher.loadData(
                        helper.priority,
                        new DataLoadCallback(this, currentLoadData));
            }
        }

        // False means the remaining entries were all tried and none was started.
        return started;
    }

    @Override
    public final void cancel() {
        // Read into a local because the volatile field can change between the check and the call.
        ResourceLoader.LoadData<?> local = currentLoadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public final void onDataFetcherReady(DigestWriter sourceKey, Object data,
                                   DataFetcher<?> fetcher, DataSource dataSource, DigestWriter attemptedKey) {
        // The data source comes from the current fetcher, not the parameter, and sourceKey is also
        // passed as the attempted key.
        callback.onDataFetcherReady(sourceKey, data, fetcher,
                currentLoadData.fetcher.getDataSource(), sourceKey);
    }

    @Override
    public final void onDataFetcherFailed(DigestWriter sourceKey, Exception e, DataFetcher<?> fetcher,
                                    DataSource dataSource) {
        callback.onDataFetcherFailed(sourceKey, e, fetcher,
                currentLoadData.fetcher.getDataSource());
    }

    @Override
    public final void reschedule() {
        // This generator does not support rescheduling, so any call throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    public final boolean loadData(Object dataToCache) throws IOException {
        int startTime = Trace.TRACE_ID;
        SystemClock.elapsedRealtimeNanos();
        boolean isLoadingFromSourceData = false;
        try {
            // The rewinder resets the data to its start so the encoder writes it from the
            // beginning.
            DataRewinder<Object> rewinder = helper.glideContext.getRegistry().getRewinder(dataToCache);
            Object data = rewinder.rewindAndGet();

            SourceEncoder<Object> encoder = helper.getSourceEncoder(data);
            CacheWriteRequest<Object> writeRequest =
                    new CacheWriteRequest<>(encoder, data, helper.options);
            // The key joins the current entry's source key with the request signature, so the same
            // source under another signature is cached separately.
            DataCacheKey cacheKey =
                    new DataCacheKey(currentLoadData.sourceKey, helper.signature);
            DiskCache diskCache = ((Engine.LazyDiskCacheProvider) helper.diskCacheProvider).getDiskCache();
            diskCache.put(cacheKey, writeRequest);
            if (Log.isLoggable("SourceGenerator", Log.VERBOSE)) {
                cacheKey.toString();
                dataToCache.toString();
                encoder.toString();
                SystemClock.elapsedRealtimeNanos();
            }
            // Reading the key back confirms the write. Only then is the cached copy served through
            // a new DataCacheGenerator, and returning true tells startNextLoad to try it.
            if (diskCache.get(cacheKey) != null) {
                lastKey = cacheKey;
                serviceFetcher = new DataCacheGenerator(Collections.singletonList(currentLoadData.sourceKey), helper, this);
            } else {
                if (Log.isLoggable("SourceGenerator", Log.DEBUG)) {
                    Objects.toString(lastKey);
                    dataToCache.toString();
                }

                // The fetcher stays open while the callback consumes the source data.
                isLoadingFromSourceData = true;
                // The data is rewound again so the callback gets it from the start after the write
                // attempt.
                callback.onDataFetcherReady(currentLoadData.sourceKey, rewinder.rewindAndGet(), currentLoadData.fetcher, currentLoadData.fetcher.getDataSource(), currentLoadData.sourceKey);
                return false;
            }
        } finally {
            // The fetcher is cleaned up on every path except the hand-off to the callback,
            // including when an exception is thrown.
            if (!isLoadingFromSourceData) {
                currentLoadData.fetcher.cleanup();
            }
        }

        return true;
    }
}
