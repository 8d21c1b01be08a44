/*
 * Static toast entry point. show wraps the text in a request and fills unset request fields from
 * the static defaults. It then picks a duration from the text length and posts a task to the
 * dispatcher's handler. application must be set before any call, while isDebuggable and
 * defaultToastHandler are filled on first use and then reused.
 */
package com.ralvolio.translator;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.SystemClock;

import java.lang.reflect.Modifier;

public final class Toaster {

    public static Application application;
    public static Boolean isDebuggable;

    public static ToastHandler<?> defaultHandler;
    public static ToastStrategy defaultToastHandler;
    public static ToastStyle defaultStyle;

    public static void show(CharSequence text) {
        ParseState request = new ParseState() ;
        request.label = text;
        Application host = application;
        // The init check comes before the empty-text check, so even empty text throws when
        // application is unset.
        if (host == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
        if (text==null || text.length()==0) {
            return;
        }

        if (request.source == null) {
            request.source = defaultStyle;
        }
        if (request.state == null) {

            ToastStrategy h = defaultToastHandler;
            // Created once and stored back into the static field, so later calls share the same
            // strategy.
            if (h == null) {
                defaultToastHandler = h = new ToastStrategy();
            }
            request.state = h;
        }
        if (request.pendingLoad == null) {

            request.pendingLoad = defaultHandler;
        }

        Boolean debuggable = isDebuggable;
        if (debuggable == null) {
            Application app = application;
            if (app == null) {
                throw new IllegalStateException("Toaster has not been initialized");
            }
            int flags = app.getApplicationInfo().flags;
            // Reads the FLAG_DEBUGGABLE bit once and caches it, so later calls skip this lookup.
            debuggable = isDebuggable = (flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }

        if (debuggable) {
            // Walk the stack until the first frame outside the toast classes
            StackTraceElement[] stackTrace = new Throwable().getStackTrace();
            for (StackTraceElement element : stackTrace) {
                int lineNumber = element.getLineNumber();
                if (lineNumber > 0) {
                    String className = element.getClassName();
                    try {
                        Class<?> clazz = Class.forName(className);
                        // ToastStrategy, Toaster, any interface and any abstract class count as
                        // toast frames; the loop stops at the first frame that is none of these.
                        boolean isFromToaster =
                                ToastStrategy.class.equals(clazz) || Toaster.class.equals(clazz)
                                || clazz.isInterface()
                                || Modifier.isAbstract(clazz.getModifiers());

                        if (isFromToaster) {
                            continue;

                        }
                        break;
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        int duration = request.selectedIndex;
        // -1 means no duration was set: text of up to 20 characters gets index 0, so "Copied" (6
        // characters) gives 0 and a 25-character message gives 1.
        if (duration == -1) {

            int length = request.label.length();
            boolean isShort = length <= 20;
            duration = isShort ? 0 : 1;
            request.selectedIndex = duration;

        }

        // The cast requires the style to be a ToastDispatcher, and getClass throws
        // NullPointerException if it is null, before the handler is touched.
        ToastDispatcher dispatcher = (ToastDispatcher) request.source;
        dispatcher.getClass();

        Handler handler = ToastDispatcher.handler;
        Object token = dispatcher.token;
        handler.removeCallbacksAndMessages(token);

        // Due 200 ms from now on the uptime clock and tagged with the token, so the next call's
        // removeCallbacksAndMessages can drop it if still queued.
        long time = SystemClock.uptimeMillis() + 200L;

        ToastDispatcher.Task task = dispatcher.new Task(request);
        handler.postAtTime(
                task,
                token,
                time);

    }
}
