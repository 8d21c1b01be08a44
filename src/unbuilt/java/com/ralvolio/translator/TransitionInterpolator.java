/*
 * Bundles three unrelated single-step operations. As a Function it runs an update or delete
 * statement and boxes the affected row count, and as an Interpolator it delegates to Transition.d.
 * A static helper offsets a range's end.
 */
package com.ralvolio.translator;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.ranges.IntRange;

public final class TransitionInterpolator implements Interpolator, Function {
    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        // The argument must be a SupportSQLiteStatement, otherwise the cast throws
        // ClassCastException.
        return Integer.valueOf(((SupportSQLiteStatement) obj).executeUpdateDelete());
    }

    public static int addToEnd(IntRange intRange, int i) {
        // For the range 2..5 and i = 3 this returns 5 + 3 = 8, because the end is inclusive. Large
        // values wrap around on int overflow.
        return intRange.getEndInclusive().intValue() + i;
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        return Transition.d(f);
    }
}
