/*
 * When a history row is long-pressed, this closes any open popup and creates a new
 * VoiceTransPopupWindow. The popup is centred horizontally on screen at the row's vertical
 * position, and its menu is tied to the row's bean and position.
 */
package com.ralvolio.translator

import android.content.res.Resources
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvolio.translator.database.bean.TextTransHistoryBean
import com.ralvolio.translator.module.history.HistoryItemMenuHandler
import com.ralvolio.translator.module.history.TextTranslationHistoryActivity

/**
 * 记录长按事件
 */
class HistoryItemLongClickListener(
    private val activity: TextTranslationHistoryActivity,
    private val clRootView: ConstraintLayout,
    private val holder: HistoryViewHolder
) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        val bean = holder.getItem() as TextTransHistoryBean
        val position = holder.getItemPosition()
        // The old popup is dismissed before it is replaced, so only one is open at a time.
        activity.popupWindow?.dismiss()
        activity.popupWindow = VoiceTransPopupWindow(activity)
        val loc = IntArray(2)
        clRootView.getLocationOnScreen(loc)
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // contentView must be non-null, or the !! throws. If the content has not been measured
        // yet, its width reads as 0.
        val widthSpace: Int = activity.popupWindow?.contentView!!.measuredWidth
        // Only x is replaced. For example, a 1080px screen and a 600px popup give x = 240, while y
        // stays at the row's top.
        loc[0] = (screenWidth - widthSpace) / 2
        activity.popupWindow?.listener = HistoryItemMenuHandler(position, bean, activity)
        activity.popupWindow?.showAt(
            clRootView,
            false,
            loc,
            0,
            DensityUtils.dpToPx(6.0f),
            DensityUtils.screenHeight()
        )
        // Returning true consumes the long press, so no click follows it.
        return true
    }

}
