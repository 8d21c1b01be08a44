/*
 * Handles the voice record button by reporting a click event with both language names. It then
 * passes through permission, VIP and login gates in that order, each returning early when it
 * fails; only a logged-in VIP user reaches ShowLeftDialogAction.
 */
package com.ralvolio.translator

import android.os.Bundle
import android.view.View
import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.ralvolio.translator.module.voice.ShowLeftDialogAction
import com.ralvolio.translator.module.voice.VoiceTranslationFragment

class VoiceRecordClickHandler(val fragment: VoiceTranslationFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // No event is sent when the left language is null, but the gates below still run.
        fragment.leftLanguage?.let {
            val recordStr = fragment.getString(R.string.ssfyj_app_str_src_lang_text)
            val srcName = it.name
            val dstName = fragment.rightLanguage.name
            val args = Bundle().apply {
                putString("source_language", srcName)
                putString("target_language", dstName)
                putString("record_entry", recordStr)
            }
            EventReporter.reportEventWithBundle(AppContextHolder.context, "voice_record_bt_click", args)
        }
        // Missing either the record-audio or the storage permission sends control to
        // launchTranslation and stops here.
        if (!Permission.hasPermission(
            fragment.context,
            "android.permission.RECORD_AUDIO"
        ) || !Permission.hasPermission(
                fragment.context,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        ) {
            fragment.launchTranslation()
            return
        }
        System.currentTimeMillis()
        val activity = fragment.activity
        // The TTS player is initialised before the VIP check, so non-VIP users get it too.
        if (activity != null) {
            fragment.ttsPlayer.initialize(activity)
        }

        if (!VipNavigator.hasVipAccess()) {
            fragment.activity?.let { VipNavigator.openPurchasePage(it, "voice_translator") }
            return
        }

        // Run the action right away when logged in, otherwise start the login flow
        val requiredActivity = fragment.requireActivity()
        val action = ShowLeftDialogAction(fragment)
        if (UserManager.isLogin()) {
            action.invoke()
        } else {
            // Without login, one-key login starts with the bottom button shown only when Huawei
            // Pay is supported; the action is not run here.
            NativeHelper.showBottomButton(PaySdkManager.isSupportHuaweiPay())
            NativeHelper.oneKeyLogin(requiredActivity, AppLoginCallback(requiredActivity))
        }
    }
}
