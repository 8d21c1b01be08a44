/*
 * Interpolator that passes each input to Transition.e and returns its result, plus static helpers;
 * newBuilder("item", 3, "_x") yields a builder holding "item3_x".
 */
package com.ralvolio.translator;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import java.util.Collections;
import java.util.HashMap;

public final class StateInterpolator implements Interpolator {
    public static StringBuilder newBuilder(String prefix, int number, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }

    // 创建不可修改的副本，结果不被使用
    public static void copyToUnmodifiable(HashMap map) {
        Collections.unmodifiableMap(new HashMap<>(map));
    }

    @Override
    public float getInterpolation(float t) {
        return Transition.e(t);
    }
}
