/*
 * Handles the two answers of the confirm dialog shown by SplashActivity. Agreeing stores true
 * under key k_uapy in SpCache and then starts the activity's services. Declining finishes the
 * activity.
 */
package com.ralvolio.translator;

import com.ralvolio.translator.module.splash.SplashActivity;

/**
 * 隐私协议回调
 */
public final class SplashCallback implements ConfirmDialog.ConfirmListener {


    public final SplashActivity activity;

    public SplashCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;

    }


    @Override
    public final void onAgree() {
        // 同意，缓存状态
        SpCache.instance.getValue().putBoolean("k_uapy", true);
        activity.initServices();

    }


    @Override
    public final void onDecline() {
        // 不同意，点击直接退出
        activity.finish();
    }
}
