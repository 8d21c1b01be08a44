/*
 * Resets a pooled object by clearing it as a List; a non-List argument throws ClassCastException.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;

import java.util.List;

public final class ListClearer implements ObjectPools.Resetter {
    @Override
    public final void reset(@NonNull Object obj) {
        ((List) obj).clear();
    }
}
