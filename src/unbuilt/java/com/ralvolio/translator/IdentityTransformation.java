/*
 * Transformation that returns the given resource unchanged, ignoring the first argument and both
 * size ints, and that adds no bytes to the MessageDigest.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements ResourceTransformation<T> {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

    @Override
    @NonNull
    public final Resource transform(@NonNull com.bumptech.glide.c cVar, @NonNull Resource resource, int i, int i2) {
        return resource;
    }

    @Override
    public final void updateDigest(@NonNull MessageDigest messageDigest) {
    }
}
