/*
 * Runs one of two actions chosen by kind. Kind 0 shows the single-product fragment's loading
 * dialog and launches VipStatusCallback on its lifecycle scope. Any other kind selects the phone
 * input fragment's eye icon and proceeds.
 */
package com.ralvolio.translator

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag

class FragmentStartAction(
    private val fragment: Fragment,
    private val kind: Int
) : (() -> Unit) {

    override fun invoke() {
        when (kind) {
            0 -> {
                val fragment = fragment as SingleProductFragment
                // Show is called only when the dialog is not already visible.
                if (!fragment.loadingDialog.value.isShowing) {
                    fragment.loadingDialog.value.show()
                }
                AppUtils2.launchWithInit(fragment.lifecycleScope, VipStatusCallback(fragment, 1))
            }

            else -> {
                // If the fragment is not a PlPhoneInputFrag, this cast throws ClassCastException.
                val input = fragment as PlPhoneInputFrag
                input.binding?.eyeIcon?.isSelected = true
                input.proceed()
            }
        }
    }
}
