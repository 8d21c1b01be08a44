package com.ralvolio.translator

import androidx.viewpager2.widget.ViewPager2

/**
 * Ties a banner indicator to the ViewPager2 it follows: the pager, its banner adapter and the page
 * callback currently driving the indicator.
 */
class ViewPager2Binder(val viewPager: ViewPager2, val adapter: BannerAdapter) {

    var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    fun currentPosition(): Int = viewPager.currentItem
}
