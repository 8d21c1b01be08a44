/*
 * Handles any error on the auto-renewal screen. It dismisses the loading dialog if it is showing,
 * hides both guide views and shows a network error toast.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.multiple.ManageAutoRenewalActivity

class ManageAutoRenewalErrorHandler(private val activity: ManageAutoRenewalActivity) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        val dialog = activity.loadingDialog.value
        if (dialog.isShowing) dialog.dismiss()
        // When binding is null, the views are left alone, but the toast still appears.
        activity.binding?.run {
            guideContentMain.visibility = View.GONE
            guideNone.visibility = View.GONE
        }
        ToastUtil.showToastResText(R.string.network_error_msg)
    }
}
