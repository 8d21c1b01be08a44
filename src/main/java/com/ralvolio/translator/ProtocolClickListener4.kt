/*
 * Clickable span for a protocol link in the phone-number input fragment. On click, it passes the
 * string stored in the shared reference, together with the protocol, to clickProtocol.
 */
package com.ralvolio.translator

import android.view.View
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import kotlin.jvm.internal.Ref

class ProtocolClickListener4(linkColor: Int,
                             private val fragment: PlPhoneInputFrag,
                             private val protocolRef: Ref.ObjectRef<*>,
                             private val protocol: String
) : ColoredClickableSpan(linkColor) {
    override fun onClick(view: View) {
        try {
            // If the reference does not hold a String, the cast throws; that exception and any
            // thrown by clickProtocol are caught, and the click then does nothing.
            fragment.clickProtocol(protocolRef.element as String, protocol)
        } catch (e: Exception) {
        }
    }
}
