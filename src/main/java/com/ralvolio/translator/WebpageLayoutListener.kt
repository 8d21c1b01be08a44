/*
 * Shows a popup above the language button once layout has run, then schedules a follow-up UI task
 * 3 seconds later. The listener removes itself first, so the popup is placed on the first layout
 * pass only.
 */
package com.ralvolio.translator

import android.view.Gravity
import android.view.ViewTreeObserver
import com.ralvolio.translator.module.webpage.WebpageTransActivity

class WebpageLayoutListener(val activity: WebpageTransActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        activity.binding?.languageButton?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        val location = IntArray(2)
        activity.binding?.languageButton?.getLocationOnScreen(location)
        val value = activity.clientFactory.value
        activity.clientFactory.value.setOnDismissListener(PopupDismissListener(activity, 1))
        val anchor = activity.binding?.languageButton!!
        val xOffset = DensityUtils.dpToPx(40f)
        // contentWidth is taken from the content view only while it is still 0, so a width already
        // set is kept.
        if (value.contentWidth == 0) {
            value.contentWidth = value.contentView.width
        }
        // Example: with the button's top at 800 px and a content height of 120, y is 680 plus 3.5
        // dp.
        val yOffset = location[1] - value.contentHeight + DensityUtils.dpToPx(3.5f)
        value.warnIcon?.translationX = -((anchor.getWidth() / 2).toFloat() - DensityUtils.dpToPx(10f))
        value.showAtLocation(anchor, Gravity.TOP or Gravity.END, xOffset, yOffset)
        activity.handler.postDelayed(UiTaskRunnable(activity, 7), 3000L)
    }
}
