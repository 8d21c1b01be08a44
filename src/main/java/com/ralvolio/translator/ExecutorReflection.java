/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy by reflection once, when the class
 * loads, and exposes the result as a static Method.
 */
package com.ralvolio.translator;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExecutorReflection {
    /** {@code ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy}, or null when the lookup fails. */
    public static final Method removeOnCancelMethod;

    static {
        Method method = null;
        try {
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", boolean.class);
        } catch (Throwable e) {
        }
        // Any Throwable from the lookup leaves the field null, so callers must check it before
        // invoking.
        removeOnCancelMethod = method;
    }
}
