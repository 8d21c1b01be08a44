package com.ralvolio.translator.lib.context;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvolio.translator.AppContextHolder;

/**
 * An empty {@link ContentProvider} that only captures the application
 * {@link android.content.Context} when it is created.
 */
public class ContextProvider extends ContentProvider {
    /**
     * Stores the application's {@link android.content.Context}.
     *
     * @return Always {@code true}.
     */
    @Override
    public final boolean onCreate() {
        // Android creates content providers before Application.onCreate runs, so mainContext is
        // set before most app code can read it.
        AppContextHolder.context = getContext();
        // Returning true reports the provider as loaded; the system then keeps it alive for the
        // whole process.
        return true;
    }

    /** Querying is not supported; always returns {@code null}. */
    @Nullable
    @Override
    public final Cursor query(
            @NonNull final Uri uri,
            @Nullable final String[] projection,
            @Nullable final String selection,
            @Nullable final String[] selectionArgs,
            @Nullable final String sortOrder
    ) {
        // Callers get a null cursor, not an exception, so any query through this authority yields
        // nothing.
        return null;
    }

    /** Returns {@code null}: no MIME type is associated with any URI. */
    @Nullable
    @Override
    public final String getType(@NonNull final Uri uri) {
        return null;
    }

    /**
     * Inserting is not supported; always returns {@code null}.
     * @param values Values for the new row (ignored).
     * @return {@code null} indicating insertion is not supported.
     */
    @Nullable
    @Override
    public final Uri insert(
            @NonNull final Uri uri,
            @Nullable final ContentValues values
    ) {
        return null;
    }

    /** Deleting is not supported; always returns {@code 0}. */
    @Override
    public final int delete(
            @NonNull final Uri uri,
            @Nullable final String selection,
            @Nullable final String[] selectionArgs
    ) {
        // Zero means no rows were affected, matching the empty provider.
        return 0;
    }

    /** Updating is not supported; always returns {@code 0}. */
    @Override
    public final int update(
            @NonNull final Uri uri,
            @Nullable final ContentValues values,
            @Nullable final String selection,
            @Nullable final String[] selectionArgs
    ) {
        return 0;
    }
}
