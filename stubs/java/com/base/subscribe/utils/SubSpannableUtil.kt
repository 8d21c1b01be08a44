// Stand-in for the maker's subscription library com.base.subscribe: strikes through the part of a text that
// follows a separator (an original price after the current one, say), dropping the separator.
package com.base.subscribe.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan

object SubSpannableUtil {

    /** "¥19.9&¥39.9" with separator "&" gives "¥19.9¥39.9" with "¥39.9" struck through. */
    @JvmStatic
    fun addDeleteLine(text: String, separator: String): CharSequence {
        val index = text.indexOf(separator)
        if (separator.isEmpty() || index < 0) {
            return text
        }
        val spannable = SpannableString(text.removeRange(index, index + separator.length))
        spannable.setSpan(StrikethroughSpan(), index, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }
}
