/*
 * Loads image thumbnails for media Uris. The nested factory builds a loader around a Context, and
 * handles accepts media Uris whose path has no "video" segment. buildLoadData returns a fetcher
 * that queries image thumbnails through the ContentResolver, but only when the requested size fits
 * within 512 by 384; for any other size it returns null.
 */
package com.ralvolio.translator;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

/**
 * Loads thumbnail {@link InputStream}s for media {@link Uri}s.
 */
public final class UriStreamLoaderFactory implements ResourceLoader<Uri, InputStream> {
    /**
     * Factory for loading {@link InputStream}s from {@link Uri}s.
     */
    public static final class UriStreamFactory implements ResourceLoaderFactory<Uri, InputStream> {
        /**
         * Passed unchanged to each loader it builds; the loader keeps only its application
         * context.
         */
        public final Context context;

        public UriStreamFactory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public ResourceLoader<Uri, InputStream> build(MultiResourceLoaderFactory multiFactory) {
            return new UriStreamLoaderFactory(context);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    public final Context context;

    public UriStreamLoaderFactory(Context context) {
        // Keeps the application context rather than the one passed in, so an Activity passed here
        // is not held by the loader.
        this.context = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(
            @NonNull Uri model, int width, int height, @NonNull DecodeOptions options) {
        if (isThumbnailSize(width, height)) {
            ModelKey key = new ModelKey(model);
            Object columns = ThumbnailStreamFetcher.ImageThumbnailQuery.COLUMNS;
            Context context = this.context;
            ContentResolver contentResolver = context.getContentResolver();
            ThumbnailStreamFetcher fetcher = ThumbnailStreamFetcher.create(context, model,
                    new ThumbnailStreamFetcher.ImageThumbnailQuery(contentResolver));
            return new LoadData<>(key, fetcher);
        } else {
            // Sizes outside the thumbnail bounds get no load data.
            return null;
        }
    }

    @Override
    public boolean handles(@NonNull Uri model) {
        // Only a path segment exactly equal to "video" is rejected; a segment such as "videos"
        // still passes.
        return MediaFileUtils.isMediaUri(model)
                && !model.getPathSegments().contains("video");
    }

    /**
     * Integer.MIN_VALUE is rejected explicitly in either dimension, because it would otherwise
     * pass the upper-bound checks. Example: 512x384 qualifies and 513x100 does not.
     */
    private boolean isThumbnailSize(int width, int height) {
        return width != Integer.MIN_VALUE
                && height != Integer.MIN_VALUE
                && width <= 512
                && height <= 384;
    }
}
