/*
 * Registers an encoder per class and returns its own type T, so calls can chain.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;

public interface ClassKeyedRegistrar<T extends ClassKeyedRegistrar<T>> {
    @NonNull
    <U> T subscribe(@NonNull Class<U> cls, @NonNull Encoder<? super U> encoder);
}
