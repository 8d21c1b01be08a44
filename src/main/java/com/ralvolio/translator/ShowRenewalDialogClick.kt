/*
 * On any click, shows the dialog held in the activity's renewalRequest, using its support fragment
 * manager and no tag.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.multiple.ManageAutoRenewalActivity

class ShowRenewalDialogClick(
    val activity: ManageAutoRenewalActivity
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val activity = this.activity
        val dialog = activity.renewalRequest.value
        dialog.show(activity.supportFragmentManager, null)
    }
}
