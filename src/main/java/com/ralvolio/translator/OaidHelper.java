/*
 * Looks up an optional platform ID provider by reflection once, when the class loads, and exposes
 * its class, an instance and its getOAID method as static fields.
 */
package com.ralvolio.translator;

import android.content.Context;

import java.lang.reflect.Method;

public final class OaidHelper {
    public static final Class<?> idProviderClass;
    public static final Object idProviderInstance;
    public static final Method getOaidMethod;


    static {
        Method method = null;  // 初始化为 null
        Class<?> tempClass = null;  // 临时变量用于初始化
        Object tempInstance = null;  // 初始化为 null

        // The first failure stops the lookups. If newInstance throws, the class is kept but the
        // instance and method stay null. If only getVAID is missing, all three fields are already
        // set.
        try {
            tempClass = Class.forName("com.android.id.impl.IdProviderImpl");
            tempInstance = tempClass.newInstance();
            tempClass.getMethod("getUDID", Context.class);
            method = tempClass.getMethod("getOAID", Context.class);
            tempClass.getMethod("getVAID", Context.class);
            tempClass.getMethod("getAAID", Context.class);
        } catch (Exception ignored) {
            // 忽略异常
        }

        // 赋值给final变量
        idProviderClass = tempClass;
        idProviderInstance = tempInstance;
        getOaidMethod = method;
    }
}
