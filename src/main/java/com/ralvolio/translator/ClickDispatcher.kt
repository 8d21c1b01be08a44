/*
 * A single click listener picks its action by type and casts the untyped target to the class that
 * action needs, so target and type must match or the cast throws.
 */
package com.ralvolio.translator

import android.view.View
import com.callaren.phonelogin.login.HwLoginFrag
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.media.picker.ui.MediaPickerActivity
import com.ralvolio.translator.module.document.DocumentTransFragment
import com.ralvolio.translator.module.multiple.VipUserInfoActivity

class ClickDispatcher(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // Finishes the hosting activity only if the fragment is still attached.
            0 -> {
                // The purchase page's close icon.
                (target as MultiProductsFragment).activity?.finish()
            }
            1 -> {
                (target as CancelRenewalDialog).apply {
                    dismiss()
                }
            }
            2 -> {
                HwLoginFrag.c(target as HwLoginFrag, view)
            }
            3 -> {
                PlPhoneInputFrag.a(target as LoginFormBinding, view)
            }
            4 -> {
                (target as MediaPickerActivity).apply {
                    finish()
                }
            }
            5 -> {
                (target as MessageDialogFragment).apply {
                    // The dialog is dismissed before the confirm listener runs; a null listener
                    // means the click only dismisses.
                    dialog?.dismiss()
                    confirmlistener?.onClick(view)
                }
            }
            6 -> {
                (target as DocumentTransFragment).apply {
                    // Opens the language picker preset to targetLanguage.language.
                    showLanguagePicker(targetLanguage.language, false)
                }
            }
            7 -> {
                (target as VipUserInfoActivity).apply {
                    finish()
                }
            }
            else -> {
                (target as PrivacyConfirmDialog).apply {
                    // Any type outside 0 to 7 lands here; onConfirm runs before the dialog is
                    // dismissed.
                    onConfirm()
                    dismiss()
                }
            }
        }
    }
}
