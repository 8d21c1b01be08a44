package com.ralvolio.translator

import androidx.fragment.app.Fragment

/**
 * Handles two fixed actions that can be triggered from a fragment without
 * additional event data. The specific action is selected by `kind`.
 */
class FragmentActionLambda(private val fragment: Fragment, private val kind: Int) : Function0<Unit> {

    override fun invoke() {
        // Kind 0 needs a SingleProductFragment and any other kind a MultProductFragment; the wrong
        // type throws ClassCastException.
        when (kind) {
            0 -> {
                // Marks the icon as selected and continues in the fragment.
                val fragment = fragment as SingleProductFragment
                fragment.binding?.trendsIcon2?.isSelected = true
                fragment.startPay()
            }

            else -> {
                // Reports a cancelled payment with status 4000 and message "cancel",
                // then ends the enclosing activity.
                val fragment = fragment as MultProductFragment
                // When subCallback is null, no failure is reported, but the activity is still
                // finished.
                fragment.subCallback?.payFailed(fragment.orderId, null, 4000, "cancel")
                fragment.activity?.finish()
            }
        }
    }
}
