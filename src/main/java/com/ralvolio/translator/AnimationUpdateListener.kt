package com.ralvolio.translator

import android.animation.ValueAnimator
import com.ralvolio.translator.module.document.DocumentTransFragment

/**
 * While the finishing animation plays after a translation is done, the progress bar runs from
 * where polling left it (80) to 100.
 */
class AnimationUpdateListener(private val fragment: DocumentTransFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (fragment.queryRunning) {
            fragment.binding?.progressBar?.progress = 80 + (animation.animatedFraction * 20).toInt()
        }
    }
}
