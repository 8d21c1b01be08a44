/*
 * Runs one of several deferred UI actions, chosen by an integer code, and casts target to the type
 * that action expects. A target of the wrong type throws ClassCastException. Codes 0 to 4 each map
 * to a specific call. Any other code binds an empty click handler on a floating translate layout.
 */
package com.ralvolio.translator

import androidx.camera.core.impl.CameraStateRegistry
import androidx.constraintlayout.helper.widget.Carousel
import com.base.subscribe.widget.banner.indictor.BaseBannerIndicator
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.ralvolio.translator.module.floatwindow.FloatFullTranslateLayout

class PostActionRunnable(private val target: Any, private val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                (target as CameraStateRegistry.OnOpenAvailableListener).onOpenAvailable()
            }
            1 -> {
                (target as Carousel).refresh()
            }
            2 -> {
                // Brings the banner indicator in line with the adapter's data. It adds or removes
                // indicators until the counts match, updates each one, sets their widths and then
                // rewires page tracking. For example, 2 indicators and 5 items means 3 are added,
                // while 6 indicators and 4 items means 2 are removed.
                val indicator = target as BaseBannerIndicator
                val currentCount: Int = indicator.indicators.size
                // Each !! throws if the indicator has no pager binder. The casts require a
                // ViewPager2Binder whose adapter is a BannerAdapter.
                val listCount =
                    ((indicator.pagerBinder!! as ViewPager2Binder).adapter as BannerAdapter).data.size
                val items = indicator.indicators
                if (currentCount < listCount) {
                    val addCount =
                        ((indicator.pagerBinder!! as ViewPager2Binder).adapter as BannerAdapter).data.size - items.size
                    for (i in 0 until addCount) {
                        indicator.addIndicator(i)
                    }
                } else if (items.size > ((indicator.pagerBinder!! as ViewPager2Binder).adapter as BannerAdapter).data.size) {
                    val removeCount =
                        items.size - ((indicator.pagerBinder!! as ViewPager2Binder).adapter as BannerAdapter).data.size
                    for (i in 0 until removeCount) {
                        indicator.removeIndicator()
                    }
                }
                for (i in 0 until items.size) {
                    indicator.updateIndicator(i)
                }
                items.forEach {
                    it.layoutParams.width = indicator.indicatorWidth.toInt()
                }
                // Page tracking is rewired only when the adapter has items. The previous callback
                // is unregistered first, so running this again does not stack callbacks on the
                // pager.
                if ((indicator.pagerBinder!! as ViewPager2Binder).adapter.itemCount > 0) {
                    (indicator.pagerBinder!! as ViewPager2Binder).run {
                        pageChangeCallback?.let {
                            viewPager.unregisterOnPageChangeCallback(it)
                        }
                    }
                    val realScrollListener = indicator.createPageChangeHelper()
                    (indicator.pagerBinder!! as ViewPager2Binder).run {
                        val callback = PagerScrollListener(adapter, realScrollListener)
                        pageChangeCallback = callback
                        viewPager.registerOnPageChangeCallback(callback)
                    }
                    // Reports the current position at offset 0, so the indicator shows the right
                    // page at once instead of waiting for a scroll.
                    realScrollListener.onPageScrolled(
                        0f,
                        (indicator.pagerBinder!! as ViewPager2Binder).currentPosition()
                    )
                }
            }
            3 -> {
                PlNoteLoginActivity.runPendingTask(target as PlNoteLoginActivity)
            }
            4 -> {
                (target as MainActivity).run {
                    this.setFifthTabSelected(false)
                }
            }
            else -> {
                val layout = target as FloatFullTranslateLayout
                ViewClickBinder.bind(layout) {
                }
            }
        }

    }
}
