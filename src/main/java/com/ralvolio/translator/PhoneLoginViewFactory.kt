/*
 * Runs one of three actions chosen by type: 0 launches the subscription cancel for an
 * AutoRenewalFragment, 1 inflates a VerifyLoginBinding for a PrivacyConfirmDialog, and any other
 * value selects a PlNoSmsFrag's right icon and reports an "sms_login" event. The listener is cast
 * to the owner each type expects, so a mismatched pair throws ClassCastException.
 */
package com.ralvolio.translator

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag

class PhoneLoginViewFactory(
    private val listener: View.OnCreateContextMenuListener, private val type: Int
) : (() -> Unit) {

    override fun invoke() {
        when (type) {
            0 -> {
                val fragment = listener as AutoRenewalFragment
                // The cancel is only launched here.
                fragment.lifecycleScope.launch { CancelSubscribeLambda(fragment).invoke(this) }
            }

            // Inflates the privacy confirm dialog's layout, as its binding does.
            1 -> VerifyLoginBinding.inflate((listener as PrivacyConfirmDialog).layoutInflater, null, false)

            else -> {
                (listener as PlNoSmsFrag).binding?.rightIcon?.isSelected = true
                PhoneLoginHelper.mPlCallback?.onEvent("sms_login")
            }
        }
    }
}
