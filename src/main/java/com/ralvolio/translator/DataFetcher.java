/*
 * Contract for loading one value of type T asynchronously: loadData starts the work at a given
 * priority, and the result arrives through DataCallback as data or as a failure exception.
 */
package com.ralvolio.translator;

import com.bumptech.glide.load.DataSource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface DataFetcher<T> {
    // Methods
    @NonNull
    Class<T> getDataClass();

    @NonNull
    DataSource getDataSource();

    void cancel();

    void cleanup();

    void loadData(@NonNull Priority priority, @NonNull DataCallback<? super T> dataCallback);

    public interface DataCallback<T> {
        // Methods
        void onDataReady(@Nullable T data);

        void onLoadFailed(@NonNull Exception exception);
    }
}
