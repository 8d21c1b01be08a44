/*
 * Click handler written as a function: clicking any view finishes the given renewal-management
 * activity.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.multiple.ManageAutoRenewalActivity

class ManageRenewalCloseListener(val activity: ManageAutoRenewalActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.finish()
    }
}
