/*
 * Animator listener that, when an animation ends, calls clearAnimation on the progressBar of its
 * owning ProgressHolder.
 */
package com.ralvolio.translator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ProgressClearAnimationListener extends AnimatorListenerAdapter {
    public final ProgressHolder owner;

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        ProgressHolder progressHolder = this.owner;
        // owner and its progressBar must both be non-null when the animation ends, or this call
        // throws NullPointerException.
        progressHolder.progressBar.clearAnimation();
    }

    public ProgressClearAnimationListener(ProgressHolder progressHolder) {
        this.owner = progressHolder;
    }
}
