/*
 * Forwards a click to the phone-login helper's registered callback with the "one_key_login" tag.
 * With no callback set, the click is ignored.
 */
package com.ralvolio.translator;

import android.view.View;

import com.callaren.phonelogin.PhoneLoginHelper;

public final class OneKeyLoginClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        PhoneLoginHelper phoneLoginHelper = PhoneLoginHelper.INSTANCE;
        if (phoneLoginHelper.getPlCallback() != null) {
            phoneLoginHelper.getPlCallback().g("one_key_login");
        }
    }
}
