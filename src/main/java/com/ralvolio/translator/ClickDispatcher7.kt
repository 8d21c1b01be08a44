/*
 * One click listener class serves several screens: actionId picks a branch, and target is cast to
 * the type that branch expects, so a mismatched pair fails with ClassCastException at click time.
 * The branches dismiss dialogs, finish an activity, forward the click to a static onViewClick
 * handler, open a language picker or an action dialog, or call PaySdkManager.clearTestVip.
 */
package com.ralvolio.translator

import android.view.View
import com.base.subscribe.PaySdkManager
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.ralvolio.translator.module.document.DocumentTransFragment
import com.ralvolio.translator.module.multiple.PayVipUserInfoActivity
import com.ralvolio.translator.module.setting.AboutUsActivity
import com.tools.pay.ClickHelper
import com.tools.pay.ui.SubRecordActivity

// Dispatches a click to one of several targets, chosen by actionId
class ClickDispatcher7(private val target: Any, private val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                val dialog = target as AccountBindDialog
                dialog.dismiss()
            }
            1 -> {
                val fragment = target as PlPhoneInputFrag
                PlPhoneInputFrag.onViewClick(fragment, v)
            }
            2 -> {
                val dialog = target as ConfirmDialog
                // The dialog closes before onAgree runs; with no listener it only closes.
                dialog.dismiss()
                dialog.listener?.onAgree()
            }
            3 -> {
                val fragment = target as DocumentTransFragment
                try {
                    // A null sourceLanguage, or any exception from the picker, is caught and
                    // dropped, so the click then does nothing.
                    fragment.showLanguagePicker(fragment.sourceLanguage!!.language, true)
                } catch (e: Exception) {
                }
            }
            4 -> {
                val activity = target as PayVipUserInfoActivity
                activity.finish()
            }
            5 -> {
                val fragment = target as StartFragment
                val text = fragment.binding?.tvAction?.text
                val action1 = fragment.getString(R.string.ssfyj_app_str_cancel_auto_renewal)
                // Only the cancel-auto-renewal label opens the dialog; any other label ignores the
                // click.
                if (text == action1) {
                    ActionDialog(fragment.requireContext(), LaunchOnCreateAction(fragment)).show()
                }
            }
            6 -> {
                val activity = target as AboutUsActivity
                // The activity's refresh is handed to clearTestVip as a callback rather than
                // called here.
                PaySdkManager.clearTestVip(activity::refresh)
            }
            7 -> {
                val clickHelper = target as ClickHelper
                ClickHelper.onViewClick(clickHelper, v)
            }
            8 -> {
                val activity = target as SubRecordActivity
                SubRecordActivity.onViewClick(activity, v)
            }
            else -> {
                // Any actionId outside 0 to 8 lands here, so target must then be a
                // PrivacyConfirmDialog.
                val dialog = target as PrivacyConfirmDialog
                dialog.dismiss()
            }
        }
    }
}
