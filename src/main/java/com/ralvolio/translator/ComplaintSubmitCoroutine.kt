/*
 * Finishes a complaint submission in a fixed order. It waits a set time on the IO dispatcher, then
 * shows a success toast, dismisses the fragment's helper dialog and finishes the host activity.
 */
package com.ralvolio.translator

import android.widget.Toast
import com.ralvolio.translator.module.complaint.ComplaintFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ComplaintSubmitCoroutine(private val delayMillis: Long, private val fragment: ComplaintFragment)
    {
    suspend operator fun invoke(scope: CoroutineScope) {

        withContext(Dispatchers.IO) {
            ComplaintDelayCoroutine(delayMillis).invoke()
        }
        // Each step below is skipped on null, so a detached fragment just ends the call.
        fragment.context?.let {
            Toast.makeText(it, it.getString(R.string.str_submit_success), Toast.LENGTH_SHORT)
                .show()
        }
        // Dismisses only when the dialog is added, and allows state loss.
        fragment.helper?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        fragment.activity?.finish()
    }

    class ComplaintDelayCoroutine(private val delayStep: Long) { suspend operator fun invoke()
        {
            delay(delayStep)
        }
    }

}
