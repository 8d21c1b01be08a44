/*
 * Combines two required classes and one optional class into one value whose equality and hash
 * cover all three, so a class triple can serve as a single map key.
 */
package com.ralvolio.translator;

import com.bumptech.glide.util.Util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MultiClassKey {
    public Class<?> firstClass;
    public Class<?> secondClass;
    @Nullable
    public Class<?> thirdClass;

    /**
     * Leaves firstClass and secondClass null; both must be assigned before equals or hashCode run,
     * since each dereferences them.
     */
    public MultiClassKey() {
    }

    public MultiClassKey(@NonNull Class<?> firstClass, @NonNull Class<?> secondClass, @Nullable Class<?> thirdClass) {
        this.firstClass = firstClass;
        this.secondClass = secondClass;
        this.thirdClass = thirdClass;
    }

    @Override public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Requires the exact same class rather than instanceof; bothNullOrEqual counts two null
        // thirdClass values as a match.
        if ((other != null) && (MultiClassKey.class == other.getClass())) {
            MultiClassKey that = (MultiClassKey) other;
            return this.firstClass.equals(that.firstClass) && this.secondClass.equals(that.secondClass) &&
                    Util.bothNullOrEqual(this.thirdClass, that.thirdClass);
        }

        return false;
    }

    @Override public final int hashCode() {
        int result = this.firstClass.hashCode();
        result = 31 * result + this.secondClass.hashCode();
        // A null thirdClass adds 0, matching equals, which treats two nulls as equal.
        result = 31 * result + (this.thirdClass != null ? this.thirdClass.hashCode() : 0);
        return result;
    }

    /**
     * Prints only the first two classes; thirdClass does not appear in the text.
     */
    @Override public final String toString() {
        return "MultiClassKey{first=" + this.firstClass + ", second=" + this.secondClass + "}";
    }
}
