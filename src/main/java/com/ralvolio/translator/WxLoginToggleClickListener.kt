/*
 * Chooses on click between showing AgreementDialog and calling loginWithAlipay.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.login.WxLoginActivity

class WxLoginToggleClickListener(private val activity: WxLoginActivity): (View) -> Unit {

    override fun invoke(view: View) {
        // True only when the agreement text exists and is not selected; a missing binding or view
        // gives false, so login goes ahead.
        val flag = activity.binding?.agreementText?.isSelected?.not() ?: false
        if (flag) {
            AgreementDialog(activity).apply {
                dismissCallback = WxLoginSelectAction(activity)
                show()
            }
        } else {
            WxLoginActivity.loginWithAlipay(activity)
        }
    }
}
