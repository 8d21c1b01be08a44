/*
 * A colored clickable span that opens a web page when tapped. Type 0 opens the VIP service
 * protocol URL of a MultProductFragment. Any other type opens the renewal URL of a
 * VipExitDetainmentDialog.
 */
package com.ralvolio.translator

import android.view.View
import androidx.fragment.app.Fragment
import com.base.subscribe.R
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

class ProtocolLinkClickListener2(private val fragment: Fragment, color: Int, private val type: Int) : ColoredClickableSpan(color) {

    override fun onClick(widget: View) {
        when (type) {
            // The cast throws ClassCastException if type 0 is used with any other fragment. When
            // the fragment has no context, the tap does nothing.
            0 ->(fragment as MultProductFragment).context?.let {
                WebPageLauncher.open(
                    it,
                    fragment.protocolUrl,
                    it.getString(R.string.string_protocol_vip_service)
                )
            }
            else -> (fragment as VipExitDetainmentDialog).context?.let {
                WebPageLauncher.open(
                    it,
                    fragment.renewalUrl,
                    it.getString(R.string.string_protocol_renewal)
                )
            }

        }
    }
}
