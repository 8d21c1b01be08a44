/*
 * Disables the countdown view and shows the remaining seconds in the fragment's countdown text
 * resource, or in the default reset string when the fragment sets none.
 */
package com.ralvolio.translator

import androidx.appcompat.widget.AppCompatTextView

import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import kotlinx.coroutines.CoroutineScope

class CountdownTextUpdater2(private val view: AppCompatTextView, private val fragment: PlVerifyInputFrag) :
    (CoroutineScope) -> Unit {
    override fun invoke(p1: CoroutineScope) {
        view.isEnabled = false
        view.text = fragment.getString(
            fragment.countdownTextRes ?: R.string.str_pl_count_time_reset,
            fragment.countdownSeconds.toString()
        )
    }
}
