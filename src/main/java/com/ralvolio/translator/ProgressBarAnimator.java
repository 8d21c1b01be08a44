/*
 * Animates a ProgressBar toward new values and fades it out the first time a target of 100 or more
 * is reached. Ordinary updates run a 300 ms decelerating animation from the bar's current
 * progress. The first completion instead sets the progress at once and runs a 1.5 s alpha fade
 * from 1 to 0. The finished flag makes that fade one-shot, so later targets of 100 or more take
 * the ordinary path; release drops both listener lists.
 */
package com.ralvolio.translator;

import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import java.util.ArrayList;

public final class ProgressBarAnimator {
    public final ProgressBar progressBar;

    /**
     * Set by the first completing call and never cleared in this class.
     */
    public boolean finished;
    public ArrayList progressListeners;
    public ArrayList fadeListeners;

    public ProgressBarAnimator(ProgressBar progressBar) {
        this.finished = false;
        this.progressListeners = new ArrayList();
        this.fadeListeners = new ArrayList();
        this.progressBar = progressBar;
    }

    /**
     * Idempotent: each list is cleared and nulled only if it is still present, so a second call
     * does nothing.
     */
    public final void release() {
        ArrayList list;
        if(this.progressListeners != null) {
            list = this.progressListeners;
            list.clear();
            this.progressListeners = null;
        }

        if(this.fadeListeners != null) {
            list = this.fadeListeners;
            list.clear();
            this.fadeListeners = null;
        }

    }

    public final void animateTo(int targetProgress) {
        ProgressBar bar = this.progressBar;
        int currentProgress = bar.getProgress();
        ObjectAnimator animator;
        if(targetProgress >= 100 && !this.finished) {
            // Reaching 100% fades the bar out once
            this.finished = true;
            bar.setProgress(targetProgress);
            // Reads the value back because setProgress clamps to the bar's range; for example, a
            // target of 120 on a bar with max 100 yields 100, and that value is passed to the
            // update listener.
            targetProgress = bar.getProgress();
            animator = ObjectAnimator.ofFloat(bar, "alpha", new float[]{1.0F, 0.0F});
            animator.setDuration(1500L);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(new ProgressAnimatorListener(this, targetProgress));
            animator.addListener(new ViewAnimationEndListener(this));
            animator.start();
        } else {
            // Starts from the bar's live progress, so a call made during an earlier animation
            // continues from wherever that animation has reached.
            animator = ObjectAnimator.ofInt(bar, "progress", new int[]{currentProgress, targetProgress});
            animator.setDuration(300L);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addListener(new ViewAnimationEndListener(this));
            animator.start();
        }
    }
}
