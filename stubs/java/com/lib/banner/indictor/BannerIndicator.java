// Stand-in for the maker's banner library class com.lib.banner.indictor.BannerIndicator (not published): the dots
// indicator (see BaseBannerIndicator) that BannerDriver attaches to a ViewPager2 through an IndicatorPager.
package com.lib.banner.indictor;

import android.content.Context;
import android.util.AttributeSet;

public class BannerIndicator extends BaseBannerIndicator {
    private boolean attached;
    private IndicatorPager pager;

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Whether a BannerDriver has attached this indicator to its pager.
     */
    public boolean isAttached() {
        return attached;
    }

    public void setAttached(boolean attached) {
        this.attached = attached;
    }

    public IndicatorPager getPager() {
        return pager;
    }

    /**
     * The pages the dots follow; refreshDots() then builds the dots.
     */
    public void setPager(IndicatorPager pager) {
        if (this.pager != null) {
            this.pager.clearListener();
        }
        this.pager = pager;
        setIndicatorSource(pager);
    }

    /**
     * Rebuilds the dots for the pager's pages once the view is laid out.
     */
    public void refreshDots() {
        refresh();
    }
}
