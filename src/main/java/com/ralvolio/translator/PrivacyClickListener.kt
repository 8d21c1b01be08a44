package com.ralvolio.translator

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.base.subscribe.module.product.dialog.ForeverVipBuySuccessDialog
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag
import com.ralvolio.translator.module.EditResultActivity
import com.ralvolio.translator.module.document.DocumentTranslationHistoryActivity
import com.ralvolio.translator.module.setting.SettingActivity
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment
import com.ralvolio.translator.module.voice.VoiceTranslationFragment
import com.ralvolio.translator.widget.FloatBollView
import kotlinx.coroutines.launch

/**
 * One listener is shared by many screens, and kind fixes what type target must be. A mismatched
 * pair throws ClassCastException. Any kind outside 0..10 treats target as a LoginWarnDialog.
 */
class PrivacyClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as LoginAlertDialog).dismiss()
            1 -> ForeverVipBuySuccessDialog.handleClick(target as ForeverVipBuySuccessDialog, v)
            2 -> PlNoSmsFrag.handleClick(target as PlNoSmsFrag, v)
            3 -> (target as LoadingDialog3).dismiss()
            4 -> {
                val activity = target as EditResultActivity
                // A missing translation bean or target copies an empty string, and the toast still
                // shows.
                ClipboardUtils.copyText(
                    AppContext.context,
                    activity.getTranslateBean()?.target ?: ""
                )
                showToastResText(R.string.record_copy_result)
            }
            5 -> {
                val activity = target as DocumentTranslationHistoryActivity
                activity.lifecycleScope.launch(block = DocumentHistoryJob(activity, null))
            }
            6 -> {
                val activity = target as SettingActivity
                if (UserManager.isLogin()) {
                    val optionDialog = SettingOptionDialog(activity)
                    optionDialog.onConfirmAction =
                        SettingOptionListener(activity)
                    optionDialog.show()
                } else {
                    // The pay-support flag is set before startLogin is called.
                    LoginHelper.setSupportHuaweiPay(PaySdkManager.isSupportHuaweiPay())
                    LoginHelper.startLogin(activity, SettingLoginCallback(activity))
                }
            }
            7 -> {
                val fragment = target as SimultaneousTranslationFragment
                try {
                    val language = fragment.sourceLanguage
                    // A null source language throws here, the catch swallows it, and the click
                    // does nothing.
                    fragment.showLanguagePicker(language!!.language, true)
                } catch (e: Exception) { }
            }
            8 -> {
                val fragment = target as VoiceTranslationFragment
                val items = fragment.getTtsAdapter()?.items
                // The confirmation shows only when the TTS list has items and the fragment still
                // has a context.
                if (items != null && !items.isEmpty()) {
                    val context = fragment.context
                    if (context != null) {
                        val confirmDialog = ConfirmDialog2(context)
                        confirmDialog.onConfirmAction =
                                ConfirmListener(fragment)
                        confirmDialog.show()
                    }
                }
            }
            9 -> {
                val popup = target as VoiceTransPopupWindow
                // The popup is dismissed before the right-click handler runs.
                popup.dismiss()
                val rightListener = popup.listener
                rightListener?.onRightClick()
            }
            10 -> (target as FloatBollView).handleClick(v)
            else -> {
                // The dismiss callback runs before the dialog itself is dismissed.
                val callback = (target as LoginWarnDialog).dismissCallback
                callback?.invoke()
                (target as LoginWarnDialog).dismiss()
            }
        }
    }
}
