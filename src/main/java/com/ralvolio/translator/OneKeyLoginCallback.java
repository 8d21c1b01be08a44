/*
 * No-argument Kotlin function that passes the tag "one_key_login" to the login helper's current
 * callback when one is set, and returns null.
 */
package com.ralvolio.translator;

import com.callaren.phonelogin.PhoneLoginHelper;

import kotlin.jvm.functions.Function0;

public final class OneKeyLoginCallback implements Function0 {

    @Override
    public final Object invoke() {
        if (PhoneLoginHelper.INSTANCE.getPlCallback() != null) {
            PhoneLoginHelper.INSTANCE.getPlCallback().i("one_key_login");
        }
        return null;
    }
}
