/*
 * Resizes an activity's content view when the soft keyboard opens or closes. The constructor takes
 * the first child of the content frame, registers a global-layout listener on it and keeps its
 * FrameLayout params. On each layout pass where the visible window height has changed, the
 * listener estimates the keyboard height and sets the view's height to the space left above it, or
 * back to full height, then requests a new layout.
 */
package com.ralvolio.translator;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 用于监听键盘弹出的类
 */
public final class KeyboardHeightWatcher {
    public final View contentView;
    public final FrameLayout.LayoutParams contentLayoutParams;
    public int lastVisibleHeight;

    public KeyboardHeightWatcher(Activity activity) {
        FrameLayout contentLayout = activity.findViewById(android.R.id.content);
        // Assumes the content frame has at least one child and that this child's layout params are
        // FrameLayout.LayoutParams, as the cast below requires.
        contentView = contentLayout.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                contentView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.bottom - rect.top;
                // Skipping unchanged heights stops the requestLayout below from setting off
                // endless layout passes, since each new layout fires this listener again.
                if (visibleHeight != lastVisibleHeight) {
                    int mScreenHeight = DensityUtils.screenHeight() + navigationBarHeight(activity);
                    // The navigation bar is added and then subtracted, so this is the
                    // DensityUtils.screenHeight() value minus the visible height. For example,
                    // with screen 2000, bar 100 and visible 1200, mScreenHeight is 2100 and
                    // keyboardHeight is 800, which exceeds 525, so the height becomes 1300.
                    int keyboardHeight = mScreenHeight - visibleHeight - navigationBarHeight(activity);
                    if (keyboardHeight > mScreenHeight / 4) {//说明键盘打开了
                        contentLayoutParams.height = mScreenHeight - keyboardHeight;
                    } else {//说明键盘关闭了
                        contentLayoutParams.height = mScreenHeight;
                    }
                    contentView.requestLayout();
                    lastVisibleHeight = visibleHeight;
                }
            }
        });
        // Assigned after the listener is registered; the listener reads this field only when a
        // later layout pass runs, not during construction.
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * The system's navigation_bar_height dimension, or 0 when the platform has none.
     */
    private static int navigationBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
