/*
 * Animator listener for the VIP item screen that acts only when the animation ends.
 */
package com.ralvolio.translator

import android.animation.Animator
import androidx.lifecycle.lifecycleScope
import com.ralvolio.translator.module.vip.VipSingleItemActivity
import kotlinx.coroutines.launch

class VipAnimationListener(private val activity: VipSingleItemActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        val vipActivity = activity
        // The call runs in the activity's lifecycle scope, so it is cancelled along with that
        // lifecycle.
        vipActivity.lifecycleScope.launch {
            vipActivity.onAnimationFinished()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
