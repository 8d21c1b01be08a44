/*
 * Tracks ViewPager2 dragging in the activity's isAdShown flag and schedules the activity's
 * backPressCallback on MainThreadHandler under the "looper_token" token, 3000 ms after scroll and
 * selection events.
 */
package com.ralvolio.translator

import androidx.viewpager2.widget.ViewPager2
import com.ralvolio.translator.module.vip.VipSingleItemActivity

class VipPageChangeCallback(
    val activity: VipSingleItemActivity,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        // ViewPager2 reports 0 for idle and 1 for dragging; the settling state 2 leaves the flag
        // unchanged.
        when (state) {
            0 -> activity.isAdShown = false
            1 -> activity.isAdShown = true
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        if (activity.isAdShown) {
            // Clearing the token first keeps one pending post, so each scroll frame pushes the
            // callback 3000 ms past the latest one.
            MainThreadHandler.removeCallbacks("looper_token")
            MainThreadHandler.postDelayedWithToken(
                "looper_token",
                3000L,
                activity.backPressCallback
            )
        }
    }

    override fun onPageSelected(position: Int) {
        val adShown = activity.isAdShown
        val backPressCallback = activity.backPressCallback
        if (adShown) {
            activity.getLogTag()
            MainThreadHandler.removeCallbacks("looper_token")
            MainThreadHandler.postDelayedWithToken(
                "looper_token",
                3000L,
                backPressCallback
            )
        } else {
            activity.getLogTag()
            // Unlike the dragging branch, this posts without removing earlier posts under the same
            // token.
            MainThreadHandler.postDelayedWithToken(
                "looper_token",
                3000L,
                backPressCallback
            )
        }
    }
}
