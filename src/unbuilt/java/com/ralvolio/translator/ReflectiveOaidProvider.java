/*
 * Reads the oaid through a platform class looked up by name. The static block loads the class,
 * creates one instance and finds getOAID(Context) once per process. If any of these steps throws,
 * all three fields are null. isSupported reports whether all three were found. getOaid invokes the
 * method and returns a Result whose oaid is null when the lookup failed, the call threw, or the
 * call returned null.
 */
package com.ralvolio.translator;

import android.content.Context;

import java.lang.reflect.Method;

public final class ReflectiveOaidProvider implements IdentifierProvider {
    public static final Class<?> oaidClass;
    public static final Method getOaidMethod;
    public static final Object oaidInstance;

    static {
        Class<?> cls;
        Object obj;
        Method method;
        try {
            // On devices without this class, Class.forName throws and the catch nulls all three
            // values together, so they are either all set or all null.
            cls = Class.forName("com.android.id.impl.IdProviderImpl");
            obj = cls.newInstance();
            method = cls.getMethod("getOAID", Context.class);
        } catch (final Exception e) {
            e.getMessage();
            cls = null;
            obj = null;
            method = null;
        }
        oaidClass = cls;
        oaidInstance = obj;
        getOaidMethod = method;
    }

    @Override
    public final IdentifierProvider.Result getOaid(final Context context) {
        String oaidString;
        try {
            final Result oaidResult = new Result();
            final Method getOaidMethod = ReflectiveOaidProvider.getOaidMethod;
            final Object oaidInstance = ReflectiveOaidProvider.oaidInstance;
            if (oaidInstance == null || getOaidMethod == null) {
                oaidString = null;
            }
            else {
                try {
                    final Object value = getOaidMethod.invoke(oaidInstance, context);
                    // A non-String return value throws ClassCastException, which the catch below
                    // turns into a null oaid.
                    oaidString = ((value == null) ? null : ((String)value));
                }
                catch (final Exception ex) {
                    oaidString = null;
                }
            }
            oaidResult.oaid = oaidString;
            return oaidResult;
        }
        catch (final Exception e) {
            e.getMessage();
            return null;
        }
    }

    @Override
    public final boolean isSupported(final Context context) {
        if (ReflectiveOaidProvider.oaidClass != null && ReflectiveOaidProvider.oaidInstance != null && ReflectiveOaidProvider.getOaidMethod != null) {
            return true;
        }
        return false;
    }
}
