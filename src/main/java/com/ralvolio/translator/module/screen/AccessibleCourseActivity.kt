/*
 * Shows a card that slides in once the container is laid out and slides back out before the screen
 * closes. initView binds both the icon and the title to finish. The finish override animates the
 * container to hiddenTranslationY over 300 and only then calls the real finish, with window
 * transitions turned off at both ends.
 */
package com.ralvolio.translator.module.screen

import android.animation.Animator
import android.os.Bundle
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.DelayedActionRunnable
import com.ralvolio.translator.FinishActivityClickListener
import com.ralvolio.translator.FinishActivityOnClick
import com.ralvolio.translator.ItemTitleDataBinding
import com.ralvolio.translator.R
import com.ralvolio.translator.ViewClickBinder

class AccessibleCourseActivity: BaseBindingActivity<ItemTitleDataBinding>(
    R.layout.activity_accessible_course_layout){

    companion object{
        const val DEFAULT_FLAG = 0
    }

    /**
     * The off-screen offset the card slides in from, set by DelayedActionRunnable(…, 5); finish
     * slides it back there.
     */
    var hiddenTranslationY = 0f

    override fun initView() {
        binding?.let {
            ViewClickBinder.bind(it.iconView, FinishActivityOnClick(this))
            ViewClickBinder.bind(it.titleView, FinishActivityClickListener(this))
        }
        // Posted to the container, so DelayedActionRunnable runs only after the view has been laid
        // out.
        binding?.container?.post( DelayedActionRunnable(this, 5))
    }

    override fun finish() {
        binding?.container?.animate()
            ?.translationY(hiddenTranslationY)
            ?.setListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Calls the superclass finish explicitly, because calling finish() here would
                    // re-enter this override and start the slide again.
                    super@AccessibleCourseActivity.finish()
                    // Zero resources suppress the default exit animation, since the slide-out has
                    // already played.
                    overridePendingTransition(0, 0)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            })
            ?.setDuration(300)
            ?.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so no window enter animation plays over the slide-in.
        overridePendingTransition(0,0)
        super.onCreate(savedInstanceState)
    }
}
