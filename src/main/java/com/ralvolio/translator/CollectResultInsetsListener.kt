/*
 * Pads the root layout's top by the status bar inset the first time insets arrive; a flag kept on
 * the activity makes later inset passes leave the padding alone.
 */
package com.ralvolio.translator

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.ralvolio.translator.module.collect.result.CollectAndHistoryResultActivity

class CollectResultInsetsListener(
    val activity: CollectAndHistoryResultActivity,
    val rootLayout: ConstraintLayout
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        if (!activity.statusBarPaddingApplied) {
            val statusBarInsets =
                insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Left, right and bottom padding are reset to 0, replacing any set elsewhere.
            rootLayout.setPadding(0, statusBarInsets.top, 0, 0)
            activity.statusBarPaddingApplied = true
        }
        // Returned unconsumed so child views still receive the insets.
        return insets
    }
}
