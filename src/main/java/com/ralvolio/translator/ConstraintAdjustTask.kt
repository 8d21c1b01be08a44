package com.ralvolio.translator

import androidx.constraintlayout.widget.ConstraintSet

/**
 * Posted once the product list changed: applies the page's constraints again so the layout follows
 * the list's new height.
 */
class ConstraintAdjustTask(
    private val binding: ConstraintBinding,
    private val constraintSet: ConstraintSet,
    @Suppress("UNUSED_PARAMETER") fragment: SubMultiProductsPlanTwoFragment,
) : Runnable {
    override fun run() {
        constraintSet.applyTo(binding.constraintLayout)
    }
}
