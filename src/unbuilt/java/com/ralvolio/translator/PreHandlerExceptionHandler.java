/*
 * Coroutine context element that, only on Android API 26 and 27, hands an exception to the Thread
 * uncaught-exception pre-handler, which it looks up through reflection. The field _preHandler
 * caches that lookup. It holds this object until the first call and then holds the Method found,
 * or null.
 */
package com.ralvolio.translator;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements up {
    /**
     * Using this object as the starting value tells an unresolved cache apart from a cached null.
     */
    private volatile Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        super(up.a.a);
    }

    @Override
    public void B(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        // On any other SDK level, the method returns without doing anything.
        if (26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 28) {
            Method m = null;
            {
                Object h = _preHandler;
                if (h != this) {
                    m = (Method) h;
                } else {
                    try {
                        m = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                        // Only a public static method is kept. Anything else, or a lookup that
                        // throws, leaves m null.
                        boolean no = !Modifier.isPublic(m.getModifiers()) || !Modifier.isStatic(m.getModifiers());
                        if (no) {
                            m = null;
                        }
                    } catch (Throwable ignored) {
                        m = null;
                    }
                    // The null result is cached too, so a failed lookup is never retried.
                    _preHandler = m;
                }
            }
            Object obj = null;
            if (m != null) {
                // The method is static, so it is invoked with a null receiver. Exceptions thrown
                // by invoke reach the caller.
                obj = m.invoke(null);
            }
            Thread.UncaughtExceptionHandler h = null;
            // A result that is not an UncaughtExceptionHandler, including null, means that no
            // handler is called.
            if (obj instanceof Thread.UncaughtExceptionHandler) {
                h = (Thread.UncaughtExceptionHandler) obj;
            }
            if (h != null) {
                h.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
