package com.ralvolio.translator;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps the tracked content view above the soft keyboard: when the keyboard covers more than a
 * quarter of the window, the content's height becomes the visible height; when it goes away, the
 * content fills the window again. Nothing changes while the covered height stays the same.
 */
final class ContentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ContentLayoutTracker tracker;

    ContentLayoutListener(ContentLayoutTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        tracker.contentView.getWindowVisibleDisplayFrame(visible);
        int fullHeight = tracker.contentView.getRootView().getHeight();
        int keyboardHeight = fullHeight - visible.bottom;
        if (keyboardHeight == tracker.keyboardHeight) {
            return;
        }
        tracker.keyboardHeight = keyboardHeight;
        tracker.contentLayoutParams.height = keyboardHeight > fullHeight / 4
                ? visible.bottom - visible.top : FrameLayout.LayoutParams.MATCH_PARENT;
        tracker.contentView.requestLayout();
    }
}
