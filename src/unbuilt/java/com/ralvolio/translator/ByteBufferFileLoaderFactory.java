/*
 * Resource loader that reads whole files into ByteBuffers. buildLoadData pairs a ModelKey for the
 * file with a fetcher, and the fetcher reads the file only when loadData is called, then reports
 * either the buffer or the IOException through the callback. The nested factory keeps no state and
 * creates a new loader on each build call, so its teardown has nothing to release.
 */
package com.ralvolio.translator;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Loads {@link ByteBuffer}s from {@link File}s.
 */
public final class ByteBufferFileLoaderFactory implements ResourceLoader<File, ByteBuffer> {
    @Override
    public LoadData<ByteBuffer> buildLoadData(@NonNull File model, int width, int height, @NonNull DecodeOptions options) {
        // Width, height and options are ignored; every File model gets the same kind of fetcher,
        // keyed by the file itself.
        return new LoadData<>(new ModelKey(model), new ByteBufferFileFetcher(model));
    }

    @Override
    public boolean handles(@NonNull File model) {
        // Accepts every File without checking whether it exists or can be read.
        return true;
    }
    
    public static final class ByteBufferFileFetcher implements DataFetcher<ByteBuffer> {
        public final File file;

        public ByteBufferFileFetcher(File file) {
            this.file = file;
        }

        @Override
        public void loadData(@NonNull Priority priority,
                @NonNull DataCallback<? super ByteBuffer> callback) {
            try {
                // The read runs synchronously on the calling thread. An IOException is routed to
                // onLoadFailed, while any other exception is not caught and propagates out of
                // loadData without reaching the callback.
                ByteBuffer result = ByteBufferFiles.read(file);
                callback.onDataReady(result);
            } catch (IOException e) {
                Log.isLoggable("ByteBufferFileLoader", Log.DEBUG);

                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // LOCAL marks the data as read from the device rather than fetched from a remote
            // source.
            return DataSource.LOCAL;
        }
    }

    /**
     * Factory for {@link ByteBufferFileLoaderFactory}.
     */
    public static final class ByteBufferFileFactory implements ResourceLoaderFactory<File, ByteBuffer> {

        @NonNull
        @Override
        public ResourceLoader<File, ByteBuffer> build(@NonNull MultiResourceLoaderFactory multiFactory) {
            return new ByteBufferFileLoaderFactory();
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
