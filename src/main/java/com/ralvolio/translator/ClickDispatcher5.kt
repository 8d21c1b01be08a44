/*
 * Click listener whose type picks both the action and what first and second must be: 0 launches
 * deleteHistoryItem for a history row, any other value hands the click to
 * ClickHelper.dispatchClick.
 */
package com.ralvolio.translator

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ralvolio.translator.module.document.DocumentTranslationHistoryActivity
import com.ralvolio.translator.module.document.deleteHistoryItem
import com.tools.pay.ClickHelper
import kotlinx.coroutines.launch

class ClickDispatcher5(
    private val first: Any,
    private val second: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val activity = first as DocumentTranslationHistoryActivity
                val holder = second as HistoryViewHolder
                // Launched in lifecycleScope, so the deletion is cancelled if the activity is
                // destroyed.
                activity.lifecycleScope.launch { deleteHistoryItem(holder, activity) }
            }

            else -> {
                ClickHelper.dispatchClick(first as View.OnClickListener, second as ClickHelper, v)
            }
        }
    }
}
