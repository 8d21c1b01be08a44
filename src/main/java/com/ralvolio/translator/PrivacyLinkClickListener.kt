/*
 * A clickable span that calls the fragment's clickPrivacy with the title read from the Ref at
 * click time and a fixed string. Any exception, including a non-String title, is swallowed.
 */
package com.ralvolio.translator

import android.view.View
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import kotlin.jvm.internal.Ref

class PrivacyLinkClickListener(i: Int, private val frag: PlPhoneInputFrag, private val title: Ref.ObjectRef<*>, private val s: String) : ColoredClickableSpan(i) {
    override fun onClick(v: View) {
        try {
            frag.clickPrivacy(title.element as String, s)
        } catch (_: Exception) {
        }
    }
}
