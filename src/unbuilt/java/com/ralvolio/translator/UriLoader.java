/*
 * Loader for http and https Uris that delegates to a loader keyed by UrlCacheKey. handles checks
 * the Uri's scheme against SUPPORTED_SCHEMES. buildLoadData wraps the Uri's string form in a
 * UrlCacheKey and passes width, height and options through. The nested Factory builds one from the
 * multi-factory's UrlCacheKey-to-InputStream loader.
 */
package com.ralvolio.translator;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriLoader<Data> implements ResourceLoader {
  public static final Set<String> SUPPORTED_SCHEMES =
      Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
          "http",
          "https")));

  public final ResourceLoader<UrlCacheKey, Data> urlLoader;

  public UriLoader(ResourceLoader<UrlCacheKey, Data> urlLoader) {
    this.urlLoader = urlLoader;
  }

  @Override
  public final LoadData buildLoadData(@NonNull Object uri, int width, int height,
                                             @NonNull DecodeOptions options) {
    UrlCacheKey urlGlideUrl = new UrlCacheKey(((Uri) uri).toString());
    return urlLoader.buildLoadData(urlGlideUrl, width, height, options);
  }

  @Override
  public final boolean handles(@NonNull Object uri) {
    // Scheme matching is exact string comparison, so "HTTP" does not match. A Uri without a scheme
    // yields null, which the set does not contain.
    return SUPPORTED_SCHEMES.contains(((Uri) uri).getScheme());
  }

  public static final class Factory implements ResourceLoaderFactory<Uri, InputStream> {

    @Override
    @NonNull
    public final ResourceLoader<Uri, InputStream> build(MultiLoaderFactory multiFactory) {
      return new UriLoader<>(multiFactory.build(UrlCacheKey.class, InputStream.class));
    }

    @Override
    public final void teardown() {
      // Do nothing.
    }
  }
}
