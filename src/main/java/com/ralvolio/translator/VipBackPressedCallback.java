/*
 * Back-press handler that finishes the given VipUserInfoActivity. It is created enabled, so it
 * handles the back press as soon as it is registered.
 */
package com.ralvolio.translator;

import androidx.activity.OnBackPressedCallback;

import com.ralvolio.translator.module.multiple.VipUserInfoActivity;

public final class VipBackPressedCallback extends OnBackPressedCallback {
    public final VipUserInfoActivity activity;

    public VipBackPressedCallback(VipUserInfoActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        activity.finish();
    }
}
