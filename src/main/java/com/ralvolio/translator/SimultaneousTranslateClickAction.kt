/*
 * Handles the simultaneous-translation button. When a source language is set, it first reports a
 * click event with both language names. After that it checks permissions, VIP access and login in
 * turn. With both permissions granted it prepares the recorder; VIP users then start translation
 * through SimultaneousInitAction when logged in, or are sent to one-key login first. Non-VIP users
 * go to the purchase page.
 */
package com.ralvolio.translator

import android.Manifest
import android.os.Bundle
import android.view.View
import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment

class SimultaneousTranslateClickAction(private val arg: SimultaneousTranslationFragment) : (View) -> Unit {
    public final override fun invoke(view: View) {
        val sourceLanguage = arg.sourceLanguage
        // With no source language the event is skipped, but the permission and VIP steps still
        // run.
        if (sourceLanguage != null) {
            val src = sourceLanguage.name
            val dst = arg.targetLanguage.name
            val args = Bundle().apply {
                putString("source_language", src)
                putString("target_language", dst)
            }
            EventReporter.reportEventWithBundle(
                AppContextHolder.context,
                "simultaneous_translation_bt_click",
                args
            )
        }

        // Both microphone and storage permissions are needed. Otherwise this click only requests
        // them, and the granted callback only prepares the recorder, so the user has to tap again.
        if (Permission.hasPermission(arg.context, Manifest.permission.RECORD_AUDIO)
            && Permission.hasPermission(arg.context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            val activity = arg.activity
            if (activity != null) {
                // The recorder is prepared before the VIP check, so non-VIP users also get it
                // initialised.
                arg.getRecorder().initialize(activity)
            }

            val hasVipAccess = VipNavigator.hasVipAccess()
            if (hasVipAccess) {
                val activity = arg.requireActivity()
                val init = SimultaneousInitAction(arg)
                if (UserManager.isLogin()) {
                    init.invoke()
                } else {
                    // Sets up the login sheet's bottom button from the pay-support flag before
                    // login starts.
                    NativeHelper.showBottomButton(PaySdkManager.isSupportHuaweiPay())
                    // After login, AppLoginCallback handles what comes next; init is not run on
                    // this path.
                    NativeHelper.oneKeyLogin(
                        activity,
                        AppLoginCallback(activity)
                    )
                }
            } else {
                val activity = arg.activity
                // A detached fragment opens no purchase page.
                if (activity != null) {
                    VipNavigator.openPurchasePage(activity, "simultaneous_translator")
                }
            }
        } else {
            // 申请录音与存储权限：先说明再申请，申请结果不会自动开始识别
            SimultaneousMicPermissionCheck(arg).check()
        }
    }
}
