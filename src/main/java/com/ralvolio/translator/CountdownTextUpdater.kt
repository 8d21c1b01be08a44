/*
 * Writes each countdown tick into the text view using the fragment's countdownTextRes, or the
 * library's reset-count string when that is null, with the number as the only format argument.
 */
package com.ralvolio.translator

import androidx.appcompat.widget.AppCompatTextView
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

class CountdownTextUpdater(
    private val textView: AppCompatTextView,
    private val fragment: PlVerifyInputFrag
) : (Int) -> Unit {

    override fun invoke(countdown: Int) {
        textView.text = fragment.getString(
            fragment.countdownTextRes ?: com.callaren.phonelogin.R.string.str_pl_count_time_reset
            , countdown.toString()
        )
    }
}
