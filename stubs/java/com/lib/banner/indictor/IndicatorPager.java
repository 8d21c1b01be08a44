// Stand-in for the maker's banner library class com.lib.banner.indictor.IndicatorPager (not published): the pages
// of a ViewPager2 as a BaseBannerIndicator.Source, one page per adapter item.
package com.lib.banner.indictor;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class IndicatorPager implements BaseBannerIndicator.Source {
    private final ViewPager2 viewPager;
    private final RecyclerView.Adapter<?> adapter;
    private ViewPager2.OnPageChangeCallback callback;

    public IndicatorPager(ViewPager2 viewPager, RecyclerView.Adapter<?> adapter) {
        this.viewPager = viewPager;
        this.adapter = adapter;
    }

    @Override
    public int getCount() {
        return adapter.getItemCount();
    }

    @Override
    public boolean isReady() {
        return getCount() > 0;
    }

    @Override
    public void clearListener() {
        if (callback != null) {
            viewPager.unregisterOnPageChangeCallback(callback);
            callback = null;
        }
    }

    @Override
    public void addListener(BaseBannerIndicator.ScrollListener listener) {
        callback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onScroll(positionOffset, position);
            }
        };
        viewPager.registerOnPageChangeCallback(callback);
    }

    @Override
    public int currentPosition() {
        return viewPager.getCurrentItem();
    }

    /**
     * Scrolls smoothly to page position.
     */
    @Override
    public void c(int position) {
        viewPager.setCurrentItem(position, true);
    }
}
