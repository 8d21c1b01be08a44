/*
 * Drives a countdown shown in a fragment's footer text: onStart writes 3, each tick writes the
 * whole seconds left, and onFinish marks a payment as pending, hides the footer and shows the
 * close button. Every view access is skipped when the fragment's binding is null.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.TextView;

import com.base.subscribe.utils.MyCountDownTimer;

public final class CountdownCallback extends MyCountDownTimer.DefaultTimerCallBack {
    public final SingleProductFragment holder;

    public CountdownCallback(SingleProductFragment holder) {
        this.holder = holder;
    }

    @Override
    public final void onFinish() {
        SingleProductFragment holder = this.holder;
        // The flag is set before the view checks, so it takes effect even when the binding is
        // gone.
        holder.pendingPayment = true;
        SubLottieBinding binding = holder.binding;
        View footerView;
        if (binding != null) {
            footerView = binding.footerText;
        } else {
            footerView = null;
        }
        if (footerView != null) {
            footerView.setVisibility(View.GONE);
        }
        SubLottieBinding binding2 = holder.binding;
        View closeView = null;
        if (binding2 != null) {
            closeView = binding2.closeButton;
        }
        if (closeView != null) {
            closeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onStart(long countDownTime) {
        super.onStart(countDownTime);
        SubLottieBinding binding = this.holder.binding;
        TextView textView;
        if (binding != null) {
            textView = binding.footerText;
        } else {
            textView = null;
        }
        if (textView != null) {
            // The first value shown is fixed and not taken from countDownTime.
            textView.setText("3");
        }
    }

    @Override
    public final void onTick(long countDownTime) {
        SubLottieBinding binding = this.holder.binding;
        TextView textView;
        if (binding != null) {
            textView = binding.footerText;
        } else {
            textView = null;
        }
        if (textView != null) {
            // Integer division drops the fraction: 2500 ms left shows "2", 999 ms shows "0".
            textView.setText(String.valueOf(countDownTime / 1000));
        }
    }
}
