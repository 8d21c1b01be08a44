/*
 * Writes a value of type T to a file with the given options and reports the outcome as a boolean.
 */
package com.ralvolio.translator;

import com.bumptech.glide.load.Options;

import androidx.annotation.NonNull;

import java.io.File;

public interface ResourceEncoder<T> {
    boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}
