/*
 * Handler callback that advances the banner's ViewPager one page, with animation, on each message
 * it receives. It stops at the last page, because it does not wrap around.
 */
package com.ralvolio.translator

import android.os.Handler
import android.os.Message
import com.lib.banner.BannerDriver

class BannerAutoScrollCallback(
    private val owner: BannerDriver,
    private val adapter: PagedGridAdapter<*>,
) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        val nextIndex = owner.viewPager.currentItem + 1
        // If the current page is the last one, nothing moves, but the message still counts as
        // handled.
        if (nextIndex < adapter.itemCount) {
            owner.viewPager.setCurrentItem(nextIndex, true)
        }
        return true
    }
}
