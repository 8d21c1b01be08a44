/*
 * Runs once after the login form is laid out. It unregisters itself, hands the measured heights of
 * the fourth option and the root layout to the phone input fragment, then asks the fragment to
 * update its auth form.
 */
package com.ralvolio.translator;

import android.view.ViewTreeObserver;

import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag;

public final class PhoneInputLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LoginFormBinding owner;
    public final PlPhoneInputFrag fragment;

    public PhoneInputLayoutListener(
        final LoginFormBinding owner,
        final PlPhoneInputFrag fragment
    ) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        // 移除监听器
        owner.fourthOption.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // 获取必要的尺寸信息并调用 updateAuthForm
        int buttonHeight = owner.fourthOption.getHeight();
        fragment.buttonHeight = buttonHeight;
        fragment.rootHeight = owner.rootLayout.getHeight();
        fragment.updateAuthForm();
    }
}
