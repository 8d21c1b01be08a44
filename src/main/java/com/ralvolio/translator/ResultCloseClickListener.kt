/*
 * Click handler that closes the collect-and-history result screen by finishing its activity.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.collect.result.CollectAndHistoryResultActivity

class ResultCloseClickListener(private val activity: CollectAndHistoryResultActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.finish()
    }
}
