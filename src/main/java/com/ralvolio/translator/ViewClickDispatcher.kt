/*
 * Routes clicks from several screens through one OnClickListener, casting target to the type each
 * kind value expects. Kind 0 runs the pay flow of SingleProductFragment. Other kinds close dialogs
 * or popups, share or copy text, open VIP pages or finish an activity. Any kind without its own
 * branch dismisses a LoginWarnDialog.
 */
package com.ralvolio.translator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast


import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog
import com.ralvolio.translator.module.EditResultActivity
import com.ralvolio.translator.module.multiple.PayVipUserInfoActivity
import com.ralvolio.translator.module.newmultiple.SubMultiProductsActivity
import com.ralvolio.translator.module.setting.SettingActivity
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment
import com.ralvolio.translator.module.voice.VoiceTranslationFragment
import com.ralvolio.translator.widget.FloatBollView


/**
 * Shared click listener; [kind] selects what [target] is and how the click is handled.
 */
class ViewClickDispatcher(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = target as SingleProductFragment
                // When offline, the click only shows a network error toast, and nothing is
                // reported or paid.
                if (!NetworkMonitor.instance.isNetworkAvailable(AppContextHolder.context)) {
                    Toast.makeText(
                        fragment.context,
                        com.base.subscribe.R.string.string_network_error,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Log.i("XhReport", "event = pay_click")
                    // pay_click is reported only in the app's main process.
                    if (ProcessUtils.isCurrentProcess(XhReport.context, XhReport.mainProcessName())) {
                        XhReport.report("pay_click", null, false)
                    }
                    // When forced-login payment is on and no user is logged in, the login screen
                    // opens instead of paying. A detached fragment with no context does nothing.
                    if (SubInitManager.isForceLoginPay() && !UserManager.isLogin()) {
                        val context = fragment.context
                        if (context != null) {
                            context.startActivity(Intent(context, ALiLoginActivity::class.java))
                        }
                    } else {
                        // the agreement view must be selected before paying
                        val agreeView = fragment.binding?.agreeView
                        if (agreeView != null && !agreeView.isSelected) {
                            fragment.showAgreementTip()
                        } else {
                            fragment.startPay()
                        }
                    }
                }
            }
            1 -> AutoRenewalVipBuySuccessDialog.handleDismiss(target as AutoRenewalVipBuySuccessDialog, v)
            2 -> {
                val dialog = target as ConfirmDialog
                // The decline listener runs before the dialog closes, and with a null listener the
                // dialog just closes.
                dialog.listener?.onDecline()
                dialog.dismiss()
            }
            3 -> {
                val activity = target as EditResultActivity
                val bean = activity.translateBean
                // Without a translation result, nothing is shared.
                if (bean != null) {
                    ShareUtil.shareText(activity, bean.target)
                }
            }
            5 -> {
                val context: Context = target as SettingActivity
                // VIP users open their membership info from the activity's own context. Others go
                // to the product list from the clicked view's context, with FLAG_ACTIVITY_NEW_TASK
                // added when that context is not an Activity, as Android requires outside an
                // Activity.
                if (UserManager.isVip()) {
                    val intent = Intent(context, PayVipUserInfoActivity::class.java)
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                } else {
                    val viewContext = v.context
                    val intent = Intent(viewContext, SubMultiProductsActivity::class.java)
                    if (viewContext !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    viewContext.startActivity(intent)
                }
            }
            6 -> {
                val fragment = target as SimultaneousTranslationFragment
                val context = fragment.context
                if (context != null) {
                    val text = fragment.getSelectedText()
                    // Copies only when the fragment is attached and some text is selected, then
                    // shows a confirmation toast.
                    if (text.isNotEmpty()) {
                        ClipboardUtils.copyText(context, text)
                        ToastUtil.showToastRes(2131821129)
                    }
                }
            }
            7 -> {
                val fragment = target as VoiceTranslationFragment
                // Any exception from finishing the host activity is ignored, and a detached
                // fragment has no activity to finish.
                try {
                    fragment.activity?.finish()
                } catch (e: Exception) {
                }
            }
            8 -> {
                val popup = target as VoiceTransPopup
                // The popup is dismissed before its action listener runs.
                popup.dismiss()
                popup.listener?.onAction()
            }
            9 -> (target as FloatBollView).handleClick(v)
            else -> (target as LoginWarnDialog).dismiss()
        }
    }
}
