/*
 * A clickable span that passes a click to the fragment's privacy handler, along with the privacy
 * type. Any Exception thrown by the handler is dropped.
 */
package com.ralvolio.translator

import android.view.View
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag
import kotlin.jvm.internal.Ref

class NoSmsPrivacyClickListener(
	id: Int,
    val fragment: PlNoSmsFrag,
    val phoneRef: Ref.ObjectRef<String?>,
    val privacyType: String,
) : ColoredClickableSpan(id) {
	override fun onClick(v: View) {
		try {
			// The phone value is read at click time, so later changes to the reference are seen.
			fragment.clickPrivacy(phoneRef.element, privacyType)
		} catch (e: Exception) {
			// ignored
		}
	}
}
