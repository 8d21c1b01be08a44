/*
 * Holds a mutable list of encoders, plus an Entry type that pairs a resource class with the
 * ResourceEncoder registered for that class.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class EncoderRegistry {
    public final ArrayList encoders = new ArrayList<>();

    public static final class Entry<T> {
        public final Class<T> type;
        public final ResourceEncoder<T> encoder;

        public Entry(@NonNull Class<T> cls, @NonNull ResourceEncoder<T> resourceEncoder) {
            this.type = cls;
            this.encoder = resourceEncoder;
        }
    }
}
