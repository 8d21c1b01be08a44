/*
 * Moves a banner pager to the tapped dot's item within the current loop of items. It does nothing
 * when dots aren't clickable or the index is past the item count.
 */
package com.ralvolio.translator

import android.view.View
import com.base.subscribe.widget.banner.indictor.BannerIndicator

class BannerDotClickListener2(
    val indicator: BannerIndicator,
    val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!indicator.dotsClickable) {
            return
        }
        val pager = indicator.pager
        val size = if (pager != null) ((pager as BannerPagerImpl).adapter as ItemBannerAdapter).items.size else 0
        if (index < size) {
            val currentPager = indicator.pager!! as BannerPagerImpl
            val realCount = (currentPager.adapter as ItemBannerAdapter).items.size  // 原始数据数量
            val viewPager = currentPager.viewPager
            // With 3 items and current item 8, pageCount is 2, so dot 1 targets item 7.
            val pageCount = if (realCount != 0) viewPager.currentItem / realCount else 0  // 当前页数
            viewPager.setCurrentItem(realCount * pageCount + index, true) // 跳转到当前页的对应项
        }
    }
}
