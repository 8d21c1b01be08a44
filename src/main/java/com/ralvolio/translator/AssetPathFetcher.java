/*
 * Loads one asset through an AssetManager for a data fetcher, leaving subclasses to open and close
 * the concrete type T. loadData opens the asset, stores the result in data and hands it to the
 * callback, or reports the IOException through onLoadFailed. cleanup later closes that same stored
 * object, so it does nothing unless a load succeeded.
 */
package com.ralvolio.translator;

import com.bumptech.glide.load.DataSource;

import android.content.res.AssetManager;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

public abstract class AssetPathFetcher<T> implements DataFetcher<T> {
    public final AssetManager assetManager;
    public T data;
    public final String assetPath;

    public AssetPathFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    public abstract void closeData(T data) throws IOException;

    @Override
    public final void cleanup() {
        T data = this.data;
        if (data == null) {
            return;
        }
        // A failure while closing is swallowed, so cleanup never throws an IOException.
        try {
            closeData(data);
        } catch (IOException e) {
            // Ignore
        }

    }

    /**
     * Does nothing, because the whole load runs inside loadData.
     */
    @Override
    public final void cancel() {
    }

    @NonNull
    @Override
    public final DataSource getDataSource() {
        // Assets are read from the installed app, so they count as local data.
        return DataSource.LOCAL;
    }

    @Override
    public final void loadData(@NonNull Priority priority, @NonNull final DataCallback<? super T> callback) {
        try {
            data = openData(this.assetManager, assetPath);
            callback.onDataReady(data);
        } catch (IOException e) {
            Log.isLoggable("AssetPathFetcher", Log.DEBUG);
            callback.onLoadFailed(e);
        }
    }

    public abstract T openData(AssetManager assetManager, String assetPath) throws IOException;
}
