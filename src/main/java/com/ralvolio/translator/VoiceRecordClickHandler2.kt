/*
 * Handles a voice-record button click. It first reports an analytics event with the two selected
 * languages, then checks the record-audio and storage permissions. With both granted, it prepares
 * the fragment's TTS player. A user without VIP access is sent to the purchase page. A VIP user
 * who is logged out gets a one-key login, and a logged-in one sees the rights dialog. Without both
 * permissions it calls the fragment's launchTranslation instead.
 */
package com.ralvolio.translator

import android.os.Bundle
import android.view.View
import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.ralvolio.translator.module.voice.ShowRightDialogAction
import com.ralvolio.translator.module.voice.VoiceTranslationFragment

class VoiceRecordClickHandler2(private val fragment: VoiceTranslationFragment): (View) -> Unit {
    override fun invoke(view: View) {
        // The event is sent only when a left language is set; the permission and access checks
        // below run either way.
        fragment.leftLanguage?.let {
            val entry = fragment.getString(R.string.ssfyj_app_str_target_lang_text)
            val source = it.name
            val target = fragment.rightLanguage.name
            val bundle = Bundle().apply {
                putString("source_language", source)
                putString("target_language", target)
                putString("record_entry", entry)
            }
            EventReporter.reportEventWithBundle(AppContextHolder.context, "voice_record_bt_click", bundle)
        }
        if (Permission.hasPermission(fragment.context, "android.permission.RECORD_AUDIO") && Permission.hasPermission(fragment.context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            System.currentTimeMillis()
            fragment.activity?.let { fragment.ttsPlayer.initialize(it) }
            if (!VipNavigator.hasVipAccess()) {
                fragment.activity?.let { VipNavigator.openPurchasePage(it, "voice_translator") }
            } else {
                val activity = fragment.requireActivity()
                val granted = ShowRightDialogAction(fragment)
                // A logged-out user goes through one-key login with AppLoginCallback instead of
                // seeing the rights dialog here.
                if (!UserManager.isLogin()) {
                    NativeHelper.showBottomButton(PaySdkManager.isSupportHuaweiPay())
                    NativeHelper.oneKeyLogin(activity, AppLoginCallback(activity))
                } else {
                    granted()
                }
            }
        } else {
            fragment.launchTranslation()
        }
    }
}
