/*
 * Adapts to two callback interfaces: apply casts its argument to SupportSQLiteStatement and
 * returns simpleQueryForLong's boxed long, and getInterpolation passes f to Transition.h.
 * createIntHolder returns a new IntHolder for lastAction; appendIntAndString appends both values
 * to sb and returns its whole text.
 */
package com.ralvolio.translator;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.HashMap;

public final class TransitionAdapter implements Interpolator, Function {
    public static IntHolder createIntHolder(HashMap file2int, int lastAction) {
        Collections.unmodifiableMap(new HashMap<>(file2int));
        return new IntHolder(lastAction);
    }

    public static String appendIntAndString(StringBuilder sb, int intArg, String index) {
        sb.append(intArg);
        sb.append(index);
        return sb.toString();
    }

    @Override
    public Object apply(Object statement) {
        return ((SupportSQLiteStatement) statement).simpleQueryForLong();
    }

    @Override
    public float getInterpolation(float f) {
        return Transition.h(f);
    }
}
