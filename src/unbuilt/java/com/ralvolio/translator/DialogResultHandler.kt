/*
 * Shows an unbind success or failure toast chosen by the Boolean result, then dismisses the dialog
 * in both cases.
 */
package com.ralvolio.translator

import androidx.fragment.app.DialogFragment

class DialogResultHandler(private val dialog: DialogFragment) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            UiHelper.showToastResText(R.string.account_unbind_success)
            dialog.dismiss()
        } else {
            UiHelper.showToastResText(R.string.account_unbind_failed)
            dialog.dismiss()
        }
    }
}
