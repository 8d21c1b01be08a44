/*
 * Tick listener that drives a countdown label in VipSingleItemActivity. On start the label shows
 * 3, and on each tick it shows the whole seconds left. On finish it marks the activity paused,
 * hides the label and shows the close image.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.TextView;

import com.ralvolio.translator.module.vip.VipSingleItemActivity;

public final class VipCountDownListener extends CountDownTimer2.TickListenerAdapter
{
    // Fields
    public final VipSingleItemActivity activity;

    // Constructor
    public VipCountDownListener(VipSingleItemActivity activity)
    {
        this.activity = activity;
    }

    // Methods
    @Override
    public final void onFinish()
    {
        // The paused flag is set before any view changes, and it is set even when the binding is
        // null.
        activity.isPaused = true;
        
        ViewPagerLayoutBinding binding = activity.binding;
        View view;
        // A null binding, or a null view, skips that view change without failing; the close image
        // is handled separately, so one can change without the other.
        if (binding != null) {
            view = binding.label2;
        } else {
            view = null;
        }
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        
        ViewPagerLayoutBinding binding2 = activity.binding;
        View view2;
        if (binding2 != null) {
            view2 = binding2.closeImage;
        } else {
            view2 = null;
        }
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onStart(long millisUntilFinished)
    {
        int ignored = VipSingleItemActivity.initialPage;
        ViewPagerLayoutBinding binding = activity.binding;
        TextView textView;
        if (binding != null) {
            textView = binding.label2;
        } else {
            textView = null;
        }
        if (textView != null) {
            // The start text is always 3, whatever millisUntilFinished holds.
            textView.setText("3");
        }
    }

    @Override
    public final void onTick(long millisUntilFinished)
    {
        int ignored = VipSingleItemActivity.initialPage;
        ViewPagerLayoutBinding binding = activity.binding;
        TextView textView;
        if (binding != null) {
            textView = binding.label2;
        } else {
            textView = null;
        }
        if (textView != null) {
            // Integer division drops the remainder, so 2999 ms shows 2 and 999 ms shows 0.
            textView.setText(String.valueOf(millisUntilFinished / 1000L));
        }
    }
}
