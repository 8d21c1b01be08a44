/*
 * Takes the first child view of an activity's content frame, attaches a global layout listener
 * that is given this tracker, and keeps that child's frame layout params.
 */
package com.ralvolio.translator;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

public final class ContentLayoutTracker {
    public final View contentView;
    public final FrameLayout.LayoutParams contentLayoutParams;
    public int keyboardHeight;

    public ContentLayoutTracker(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // getChildAt(0) yields null when the content frame has no child, so the activity's layout
        // must already be set before construction.
        this.contentView = content.getChildAt(0);
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ContentLayoutListener(this));
        this.contentLayoutParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
    }
}
