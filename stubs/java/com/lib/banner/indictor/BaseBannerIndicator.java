// Stand-in for the maker's banner library class com.lib.banner.indictor.BaseBannerIndicator (not published): a row
// of round dots, one per page of an indicator Source, whose colours follow the pager's scrolling (the current
// page's dot in the selected colour, blending into the next one while scrolling). Tapping a dot, while dots are
// clickable, shows its page.
package com.lib.banner.indictor;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerIndicator extends LinearLayout {
    private static final float DOT_SIZE_DP = 6f;
    private static final float DOT_SPACING_DP = 4f;
    private static final int DOT_COLOR = 0xFFCCCCCC;
    private static final int SELECTED_DOT_COLOR = 0xFF666666;

    /**
     * The pages the dots stand for.
     */
    public interface Source {
        int getCount();

        /** Whether there are pages to follow. */
        boolean isReady();

        /** Detaches the listener given to addListener. */
        void clearListener();

        /** listener is told the position and offset each time the pages scroll. */
        void addListener(ScrollListener listener);

        int currentPosition();

        /** Scrolls to page position. */
        void c(int position);
    }

    public interface ScrollListener {
        /**
         * Page position is shown, moved by offset (0..1) towards the next page.
         */
        void onScroll(float offset, int position);
    }

    private final List<View> indicatorViews = new ArrayList<>();
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private final float indicatorWidth;
    private final int indicatorSpacing;
    private Source indicatorSource;
    private boolean dotsClickable = true;

    public BaseBannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        indicatorWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DOT_SIZE_DP,
                getResources().getDisplayMetrics());
        indicatorSpacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DOT_SPACING_DP,
                getResources().getDisplayMetrics()));
    }

    public List<View> getIndicatorViews() {
        return indicatorViews;
    }

    public Source getIndicatorSource() {
        return indicatorSource;
    }

    protected void setIndicatorSource(Source source) {
        indicatorSource = source;
    }

    /**
     * The width (and height) of a dot in pixels.
     */
    public float getIndicatorWidth() {
        return indicatorWidth;
    }

    public boolean getDotsClickable() {
        return dotsClickable;
    }

    /**
     * Appends a dot standing for page index.
     */
    public void addIndicator(int index) {
        View dot = new View(getContext());
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(DOT_COLOR);
        dot.setBackground(background);
        LayoutParams params = new LayoutParams((int) indicatorWidth, (int) indicatorWidth);
        params.setMargins(indicatorSpacing, 0, indicatorSpacing, 0);
        dot.setOnClickListener(v -> {
            if (dotsClickable && indicatorSource != null && index < indicatorSource.getCount()) {
                indicatorSource.c(index);
            }
        });
        addView(dot, params);
        indicatorViews.add(dot);
    }

    /**
     * Removes the last dot.
     */
    public void removeIndicator() {
        removeView(indicatorViews.remove(indicatorViews.size() - 1));
    }

    /**
     * Colours the dots for the source's current page, without any scroll offset.
     */
    public void resetIndicators() {
        int current = indicatorSource == null ? -1 : indicatorSource.currentPosition();
        for (int i = 0; i < indicatorViews.size(); i++) {
            setDotColor(i, i == position(current) ? SELECTED_DOT_COLOR : DOT_COLOR);
        }
    }

    /**
     * A listener that colours the dots as the pages scroll.
     */
    public ScrollListener createScrollListener() {
        return (offset, position) -> {
            int size = indicatorViews.size();
            if (size == 0) {
                return;
            }
            int current = position(position);
            int next = (current + 1) % size;
            for (int i = 0; i < size; i++) {
                setDotColor(i, DOT_COLOR);
            }
            setDotColor(next, (Integer) argbEvaluator.evaluate(offset, DOT_COLOR, SELECTED_DOT_COLOR));
            setDotColor(current, (Integer) argbEvaluator.evaluate(offset, SELECTED_DOT_COLOR, DOT_COLOR));
        };
    }

    /**
     * Brings the dots up to date after the view is laid out (posts d()).
     */
    public void refresh() {
        post(this::d);
    }

    /**
     * Brings the dots up to date now: one dot per page, coloured for the current page, following the source's
     * scrolling from here on.
     */
    public void d() {
        Source source = indicatorSource;
        if (source == null) {
            return;
        }
        while (indicatorViews.size() < source.getCount()) {
            addIndicator(indicatorViews.size());
        }
        while (indicatorViews.size() > source.getCount()) {
            removeIndicator();
        }
        resetIndicators();
        if (source.isReady()) {
            source.clearListener();
            ScrollListener listener = createScrollListener();
            source.addListener(listener);
            listener.onScroll(0f, source.currentPosition());
        }
    }

    /**
     * The dot for page position (pages past the last dot wrap round).
     */
    private int position(int page) {
        return indicatorViews.isEmpty() || page < 0 ? -1 : page % indicatorViews.size();
    }

    private void setDotColor(int index, int color) {
        ((GradientDrawable) indicatorViews.get(index).getBackground()).setColor(color);
    }
}
