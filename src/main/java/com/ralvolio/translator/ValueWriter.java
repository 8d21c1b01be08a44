/*
 * Writes values keyed by FieldDescriptor, as longs or nullable objects. Each call returns a
 * ValueWriter so calls can be chained, and each may throw IOException.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ValueWriter {


    @NonNull
    ValueWriter writeLong(@NonNull FieldDescriptor field, long value) throws IOException;


    @NonNull
    ValueWriter writeObject(@NonNull FieldDescriptor field, @Nullable Object obj) throws IOException;
}
