/*
 * Answers an asset request by calling OaidHelper's stored method through reflection and passing
 * the outcome to the callback. The callback gets true plus the returned string when the helper
 * class and instance are present, and false plus null otherwise.
 */
package com.ralvolio.translator;

import android.content.Context;

import java.lang.reflect.Method;

public final class OaidProvider implements AssetLoader {

    @Override
    public void loadAsset(Context context, CallbackAdapter3 callback) {
        if (OaidHelper.idProviderClass != null && OaidHelper.idProviderInstance != null) {
            Method getOaidMethod = OaidHelper.getOaidMethod;
            Object providerInstance = OaidHelper.idProviderInstance;
            String oaid = null;
            if ((providerInstance != null) && (getOaidMethod != null)) {
                try {
                    // Any exception from the call, including a ClassCastException from a
                    // non-string result, leaves the value null while the callback still gets true.
                    Object o = getOaidMethod.invoke(providerInstance, context);
                    if (o != null) {
                        oaid = (String) o;
                    }
                } catch (Exception exception) {
                }
            }
            callback.handleOaidResult(true, oaid);
        } else {
            callback.handleOaidResult(false, null);
        }
    }
}
