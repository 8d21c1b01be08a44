/*
 * Passes ViewPager2 scroll progress to a BannerIndicatorController after reducing the pager
 * position modulo the adapter's item count, so positions past the end wrap onto real items.
 */
package com.ralvolio.translator;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerScrollListener extends ViewPager2.OnPageChangeCallback {
    public final BannerIndicatorController listener;
    public final BannerAdapter pageSource;

    public PagerScrollListener(BannerAdapter iBannerPageSource, BannerIndicatorController bannerIndicatorController) {
        this.pageSource = iBannerPageSource;
        this.listener = bannerIndicatorController;
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        super.onPageScrolled(i, f, i2);
        // map the pager position onto the real item count
        int position = this.pageSource.getData().size() == 0 ? 0 : i % this.pageSource.getData().size();
        // With 3 items, pager position 7 is reported as 1. The size check gives 0 for empty data
        // instead of taking a modulo by zero.
        this.listener.onPageScrolled(f, position);
    }
}
