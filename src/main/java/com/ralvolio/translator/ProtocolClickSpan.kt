/*
 * Clickable protocol link that, when tapped, gives the fragment the URL held in the shared
 * reference at that moment, plus the protocol name; exceptions, such as a non-string URL, are
 * dropped.
 */
package com.ralvolio.translator

import android.view.View
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag
import kotlin.jvm.internal.Ref

class ProtocolClickSpan(
    i: Int,
    private val fragment: PlNoSmsFrag,
    private val urlRef: Ref.ObjectRef<*>,
    private val protocolName: String
) : ColoredClickableSpan(i) {
    override fun onClick(widget: View) {
        try {
            fragment.clickProtocol(urlRef.element as String, protocolName)
        } catch (e: Exception) {
        }
    }
}
