/*
 * Back-press handler for the login screen that cancels it: the activity returns RESULT_CANCELED to
 * its caller and then closes.
 */
package com.ralvolio.translator;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import com.base.subscribe.module.login.ALiLoginActivity;

public final class LoginBackCallback extends OnBackPressedCallback {
    public final ALiLoginActivity loginActivity;

    public LoginBackCallback(ALiLoginActivity loginActivity) {
        // Passing true enables the callback as soon as it is registered.
        super(true);
        this.loginActivity = loginActivity;

    }
    @Override
    public final void handleOnBackPressed() {
        Activity activity = this.loginActivity;
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
