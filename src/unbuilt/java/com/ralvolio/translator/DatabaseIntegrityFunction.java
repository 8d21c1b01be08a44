/*
 * Groups several small helpers. A Function reports whether a SupportSQLiteDatabase passes its
 * integrity check. An Interpolator delegates to Transition.b. Two static helpers add a fresh list
 * to a map and iterate a one-element service provider list.
 */
package com.ralvolio.translator;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ServiceConfigurationError;

public final class DatabaseIntegrityFunction implements Interpolator, Function {
    /**
     * Replaces any existing value under key, and returns the new empty list so the caller can fill
     * it in place.
     */
    public static ArrayList putNewList(LinkedHashMap map, Object key) {
        ArrayList list = new ArrayList<>();
        map.put(key, list);
        return list;
    }

    public static Iterator serviceIterator() {
        try {
            return Arrays.asList(new ServiceProvider[]{new DefaultServiceProvider()}).iterator();
        } catch (Throwable e) {
            // Any failure while building the provider is rethrown as ServiceConfigurationError,
            // with the original as its cause.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // The result is boxed because Function returns Object.
        return Boolean.valueOf(((SupportSQLiteDatabase) obj).isDatabaseIntegrityOk());
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float f) {
        return Transition.b(f);
    }
}
