/*
 * Serves as a three-argument callback that opens an action popup for a history bean at the touch
 * point recorded in a MotionEventLayout. The fragment stores the new popup, so the next call
 * dismisses it before opening another.
 */
package com.ralvolio.translator

import com.ralvolio.translator.database.bean.DocumentTransHistoryBean
import com.ralvolio.translator.module.document.DocumentTransFragment
import com.ralvolio.translator.widget.MotionEventLayout

class ShowPopupLambda(private val fragment: DocumentTransFragment) : Function3<MotionEventLayout, DocumentTransHistoryBean, Int, Unit> {
    override fun invoke(layout: MotionEventLayout, bean: DocumentTransHistoryBean, index: Int) {
        this.fragment.popupWindow?.dismiss()
        val context = this.fragment.context
        // Nothing is shown when the fragment has no context, though any earlier popup has already
        // been dismissed.
        if (context != null) {
            val popup = VoiceTransPopupWindow(context)
            popup.listener = HistoryActionListener(this.fragment, bean)
            this.fragment.popupWindow = popup
            val mx = layout.mX
            val my = layout.mY
            // A contentWidth of 0 is filled in from the content view's current width.
            if (popup.contentWidth == 0) {
                popup.contentWidth = popup.contentView.width
            }
            // Example: with a touch y of 1800, a popup height of 400 and a screen height of 2000,
            // 2200 exceeds 2000, so the popup opens at y 1400.
            val screenHeight = DensityUtils.screenHeight()
            val y = my.toInt()
            val popupHeight = popup.contentHeight
            // Show above the touch point when the popup would run past the bottom of the screen
            popup.showAtLocation(layout, 0, mx.toInt(), if (y + popupHeight > screenHeight) y - popupHeight else y)
        }
    }
}
