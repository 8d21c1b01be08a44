/*
 * Static helpers for a pull-to-refresh layout, plus an Interpolator built on a viscous-fluid
 * curve. canScrollDownAt and canScrollUpAt walk down the view tree along a touch point. At each
 * level, isTouchPointInView finds the topmost visible child under the point and gives the offset
 * into that child's coordinates. getInterpolation rescales viscousFluid with SCALE and OFFSET so
 * that input 1 maps to about 1.
 */
package com.ralvolio.translator;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.viewpager.widget.ViewPager;

public final class RefreshInterpolator implements Interpolator {

    /**
     * viscousFluid(1) is about 0.9994, so SCALE is slightly above 1 and stretches the curve to end
     * at 1.
     */
    public static final float SCALE = 1 / viscousFluid(1f);
    /**
     * Works out to about zero; it is added only to positive outputs.
     */
    public static final float OFFSET = 1 - SCALE * viscousFluid(1f);
    /**
     * Read once at class load from the system display metrics, not from an activity's resources.
     */
    public static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

    public static boolean canScrollDownAt(@NonNull View view, PointF point, boolean isRefreshing) {
        // A visible view that can still scroll toward positive offsets answers false at once,
        // without its children being checked.
        if (view.canScrollVertically(1) && view.getVisibility() == View.VISIBLE) {
            return false;
        } else if (view instanceof ViewGroup && point != null) {

            ViewGroup viewGroup = (ViewGroup) view;
            boolean isScrollContent = !(view instanceof RefreshComponent)
                    && (view instanceof AbsListView || view instanceof ScrollView
                    || view instanceof ScrollingView || view instanceof WebView
                    || view instanceof NestedScrollingChild);
            if (!isScrollContent) {
                // Iterates from the last child because later children draw on top; the first hit
                // decides, and the remaining children are not checked.
                for (int i = viewGroup.getChildCount(); i > 0; ) {
                    View child = viewGroup.getChildAt(--i);
                    PointF pointChild = new PointF();

                    if (isTouchPointInView(viewGroup, child, point.x, point.y, pointChild)) {
                        // children tagged as fixed do not scroll with the content
                        Object tag = child.getTag(com.scwang.smart.refresh.layout.kernel.R.id.srl_tag);
                        if ("fixed".equals(tag) || "fixed-top".equals(tag)) {
                            return false;
                        }
                        // Shifts the point into the child's coordinates for the recursion and back
                        // afterwards, so the caller's PointF is left unchanged.
                        point.offset(pointChild.x, pointChild.y);
                        boolean result = canScrollDownAt(child, point, isRefreshing);
                        point.offset(-pointChild.x, -pointChild.y);
                        return result;
                    }
                }
            }
        }
        // Reached when no child decided: true while refreshing or when the view can scroll toward
        // negative offsets.
        return isRefreshing || view.canScrollVertically(-1);
    }

    public static boolean canScrollUpAt(@NonNull View view, PointF point) {
        if (view.canScrollVertically(-1) && view.getVisibility() == View.VISIBLE) {
            return false;
        } else if (view instanceof ViewGroup && point != null) {

            ViewGroup viewGroup = (ViewGroup) view;
            // Unlike canScrollDownAt, every ViewGroup is searched, scroll containers included;
            // with no hit the method returns true.
            for (int i = viewGroup.getChildCount(); i > 0; ) {
                View child = viewGroup.getChildAt(--i);
                PointF pointChild = new PointF();

                if (isTouchPointInView(viewGroup, child, point.x, point.y, pointChild)) {
                    Object tag = child.getTag(com.scwang.smart.refresh.layout.kernel.R.id.srl_tag);
                    if ("fixed".equals(tag) || "fixed-bottom".equals(tag)) {
                        return false;
                    }
                    point.offset(pointChild.x, pointChild.y);
                    boolean result = canScrollUpAt(child, point);
                    point.offset(-pointChild.x, -pointChild.y);
                    return result;
                }
            }
        }
        return true;
    }

    public static boolean isScrollableView(View view) {
        // A RefreshComponent is rejected first, even if it also implements one of the scrolling
        // types.
        if (view instanceof RefreshComponent) {
            return false;
        }
        return (view instanceof AbsListView
                || view instanceof ScrollView
                || view instanceof ScrollingView
                || view instanceof WebView
                || view instanceof NestedScrollingChild)
                || view instanceof ViewPager
                || view instanceof NestedScrollingParent;
    }

    public static boolean isTouchPointInView(@NonNull View parent, @NonNull View view, float pointX, float pointY, PointF pointI) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        float[] point = new float[]{pointX, pointY};
        // Converts to the view's local coordinates: point (50, 120) in a parent with scrollY 0,
        // for a view at left 0 and top 100, gives (50, 20).
        point[0] += parent.getScrollX() - view.getLeft();
        point[1] += parent.getScrollY() - view.getTop();
        boolean isInView = point[0] >= 0
                && point[1] >= 0
                && point[0] < view.getWidth()
                && point[1] < view.getHeight();
        if (isInView) {
            // Stores the offset from parent to local coordinates, (0, -100) in that example, which
            // callers add to their point.
            pointI.set(point[0] - pointX, (point[1] - pointY));
        }
        return isInView;
    }

    public static int measureHeight(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A parent spec of 0 is UNSPECIFIED with size 0, so only a fixed lp.width yields an
        // EXACTLY width.
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        int lpHeight = lp.height;
        int heightSpec;
        // Only a positive fixed height is forced; 0, MATCH_PARENT and WRAP_CONTENT let the view
        // report its own height.
        if (lpHeight > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    public static float viscousFluid(float x) {
        x *= 8;
        if (x < 1) {
            x -= (1.0f - (float) Math.exp(-x));
        } else {
            // Matches the first branch's value at x = 1, which keeps the curve continuous where
            // the branches meet.
            float start = 0.36787944117f;
            x = 1.0f - (float) Math.exp(1.0f - x);
            x = start + (1.0f - start) * x;
        }
        return x;
    }

    public static int dpToPx(float dpValue) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10.3 dp at
        // density 2 gives 20.6 + 0.5, so 21 px.
        return (int) (dpValue * DENSITY + 0.5f);
    }

    @Override
    public final float getInterpolation(float input) {
        float interpolation = viscousFluid(input) * SCALE;
        // The offset is added only to positive values, so input 0 still maps to 0.
        if (interpolation > 0) {
            return interpolation + OFFSET;
        }
        return interpolation;
    }
}
