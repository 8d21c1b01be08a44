/*
 * When an animator ends, calls clearAnimation on the holder's progress bar to drop any view
 * animation still attached to it.
 */
package com.ralvolio.translator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ViewAnimationEndListener extends AnimatorListenerAdapter {
    public final ProgressBarAnimator holder;

    public ViewAnimationEndListener(ProgressBarAnimator holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.holder.progressBar.clearAnimation();
    }
}
