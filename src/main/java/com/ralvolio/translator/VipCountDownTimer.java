/*
 * Adapts Android's CountDownTimer to the listener held by a CountDownTimer2 owner. It forwards
 * each tick's remaining milliseconds, and at the end it sends a zero tick followed by onFinish.
 */
package com.ralvolio.translator;

import android.os.CountDownTimer;

public final class VipCountDownTimer extends CountDownTimer {
    // Fields
    public final CountDownTimer2 owner;

    // Constructor
    public VipCountDownTimer(CountDownTimer2 countDownTimer2, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = countDownTimer2;
    }

    // Methods
    @Override
    public final void onFinish() {
        // Android's timer calls onFinish rather than a last tick at zero, so a zero tick is sent
        // here first.
        CountDownTimer2.TickListener listener = this.owner.listener;
        if (listener != null) {
            listener.onTick(0L);
        }
        
        // The field is read again, so a listener that was replaced or cleared during the zero tick
        // gets the onFinish call, or no call at all.
        CountDownTimer2.TickListener listener2 = this.owner.listener;
        if (listener2 != null) {
            listener2.onFinish();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        CountDownTimer2 countDownTimer2 = this.owner;
        countDownTimer2.getClass();
        CountDownTimer2.TickListener listener = countDownTimer2.listener;
        if (listener != null) {
            listener.onTick(millisUntilFinished);
        }
    }
}
