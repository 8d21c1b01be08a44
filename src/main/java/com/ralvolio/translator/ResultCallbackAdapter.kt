/*
 * Handles the result of an activity started from a subscription dialog. On RESULT_OK it passes the
 * local user to the login callback and resumes any pending purchase.
 */
package com.ralvolio.translator

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.base.subscribe.UserManager
import com.base.subscribe.dialog.BaseSubDialog

class ResultCallbackAdapter(private val target: BaseSubDialog) : ActivityResultCallback<ActivityResult>{
    override fun onActivityResult(result: ActivityResult) {
        val dialog = target
        if (result.resultCode == Activity.RESULT_OK) {
            dialog.mCallback?.loginSuccess(UserManager.getLocalUserInfo())
            val product = dialog.pendingProduct
            // Without a pending product only the login callback runs, and a non-OK result does
            // nothing.
            if (product != null) {
                dialog.doPay(product, dialog.payType)
            }
        }
    }

}
