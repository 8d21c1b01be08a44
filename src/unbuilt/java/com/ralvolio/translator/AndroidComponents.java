/*
 * Holds one process-wide instance, built reflectively as AndroidComponentsImpl only when an
 * Android main looper is found. Otherwise, or if construction throws, components stays null and
 * callers must check it.
 */
package com.ralvolio.translator;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public abstract class AndroidComponents {
    public static final AndroidComponents components;
    public final ComponentConfig config;
    public final WebNavigator logger;

    static {
        boolean hasMainLooper;
        AndroidComponents androidComponents = null;
        // Only create the Android implementation when an Android main looper exists.
        try {
            // Reaching Looper by reflection keeps this class loadable where Android classes are
            // absent; the lookup then throws and the flag becomes false.
            hasMainLooper = Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke(null, new Object[0]) != null;
        } catch (ReflectiveOperationException e) {
            hasMainLooper = false;
        }
        if (hasMainLooper) {
            try {
                androidComponents = (AndroidComponents) AndroidComponentsImpl.class.getConstructor().newInstance();
            } catch (Throwable ignored) {
            }
        }
        components = androidComponents;
    }

    public AndroidComponents(AndroidComponentConfig componentConfig, WebNavigator webNavigator) {
        this.config = componentConfig;
        this.logger = webNavigator;
    }
}
