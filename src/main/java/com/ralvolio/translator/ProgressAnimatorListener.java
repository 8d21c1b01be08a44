/*
 * On each animation frame, moves the host's progress bar linearly from targetProgress up to 100 by
 * the animated fraction.
 */
package com.ralvolio.translator;

import android.animation.ValueAnimator;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressBarAnimator host;
    public final int targetProgress;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ProgressBarAnimator host = this.host;
        float value = animation.getAnimatedFraction();
        // For example, with targetProgress 40 and fraction 0.5 this gives 60 × 0.5 + 40 = 70. The
        // int cast drops any fractional part.
        host.progressBar.setProgress((int) (((100 - this.targetProgress) * value) + this.targetProgress));
    }

    public ProgressAnimatorListener(ProgressBarAnimator host, int targetProgress) {
        this.host = host;
        this.targetProgress = targetProgress;
    }
}
