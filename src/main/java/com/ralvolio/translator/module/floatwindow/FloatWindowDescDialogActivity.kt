package com.ralvolio.translator.module.floatwindow

import android.animation.Animator
import android.os.Bundle
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.FinishClickListener2
import com.ralvolio.translator.FragmentLayoutBinding
import com.ralvolio.translator.R
import com.ralvolio.translator.UiTaskRunnable
import com.ralvolio.translator.ViewClickBinder

/**
 * A see-through guide laid over the system's overlay-permission settings: an animation slides up
 * showing which switch to turn on. A tap anywhere slides it away and closes it.
 */
class FloatWindowDescDialogActivity : BaseBindingActivity<FragmentLayoutBinding>(R.layout.activity_float_window_desc) {

    /** The off-screen offset the animation slides in from, set by UiTaskRunnable(…, 5). */
    var translationOffset = 0f

    override fun initView() {
        binding?.let {
            ViewClickBinder.bind(it.rootLayout, FinishClickListener2(this))
        }
        // Posted so the slide starts once the animation view has been laid out.
        binding?.lottieView?.post(UiTaskRunnable(this, 5))
    }

    override fun finish() {
        // The real finish waits for the 300 ms slide back.
        binding?.lottieView?.animate()
            ?.translationY(translationOffset)
            ?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    super@FloatWindowDescDialogActivity.finish()
                    overridePendingTransition(0, 0)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            ?.setDuration(300)
            ?.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so no enter transition is shown.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
    }
}
