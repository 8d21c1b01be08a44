package com.ralvolio.translator;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

public final class AssetUriLoader<Data> implements ResourceLoader<Uri, Data> {
    public final AssetManager assetManager;
    public final DataFetcherFactory<Data> factory;

    public interface DataFetcherFactory<Data> {
        DataFetcher<Data> create(AssetManager assetManager, String str);
    }

    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<Uri, AssetFileDescriptor>, DataFetcherFactory<AssetFileDescriptor> {
        public final AssetManager assetManager;

        public AssetFileDescriptorFactory(AssetManager assetManager2) {
            this.assetManager = assetManager2;
        }

        @Override
        @NonNull
        public final ResourceLoader<Uri, AssetFileDescriptor> build(LoaderFactories loaderFactories) {
            // Passes itself as the fetcher factory, so its create method below decides which data
            // type is loaded.
            return new AssetUriLoader<>(this.assetManager, this);
        }

        @Override
        public final void teardown() {
        }

        @Override
        public final DataFetcher<AssetFileDescriptor> create(AssetManager assetManager2, String str) {
            return new AssetFileDescriptorFetcher(assetManager2, str);
        }
    }

    public static final class AssetStreamFactory implements ModelLoaderFactory<Uri, InputStream>, DataFetcherFactory<InputStream> {
        public final AssetManager assetManager;

        public AssetStreamFactory(AssetManager assetManager2) {
            this.assetManager = assetManager2;
        }

        @Override
        @NonNull
        public final ResourceLoader<Uri, InputStream> build(LoaderFactories loaderFactories) {
            // Same pattern as the descriptor factory, so loads made through this loader yield
            // InputStream data.
            return new AssetUriLoader<>(this.assetManager, this);
        }

        @Override
        public final void teardown() {
        }

        @Override
        public final DataFetcher<InputStream> create(AssetManager assetManager2, String str) {
            return new AssetStreamFetcher(assetManager2, str);
        }
    }

    public AssetUriLoader(AssetManager assetManager2, DataFetcherFactory<Data> dataFetcherFactory) {
        this.assetManager = assetManager2;
        this.factory = dataFetcherFactory;
    }

    @Override
    public final ResourceLoader.LoadData<Data> buildLoadData(@NonNull Uri uri, int i, int i2, @NonNull DecodeOptions decodeOptions) {
        return new ResourceLoader.LoadData<>(new ObjectKey(uri), this.factory.create(this.assetManager, uri.toString().substring(22)));
    }

    @Override
    public final boolean handles(@NonNull Uri uri) {
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }
}
