/*
 * Callback whose action depends on type.
 */
package com.ralvolio.translator

import androidx.fragment.app.Fragment
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag

class PhoneLoginAction(
    private val fragment: Fragment,
    private val type: Int
) : () -> Unit {


    override fun invoke() {
        when (type) {
            0 -> {
                // Type 0 finishes the host activity, and the cast throws ClassCastException if the
                // fragment is not a SingleProductFragment.
                val self = fragment as SingleProductFragment
                self.requireActivity().finish()
            }

            else -> {
                val frag = fragment as PlPhoneInputFrag
                val binding = frag.binding
                binding?.eyeIcon?.isSelected = true
                // No event is sent when mPlCallback is null; a null binding skips only the icon
                // update.
                PhoneLoginHelper.mPlCallback?.onEvent("sms_login")
            }
        }
    }
}
