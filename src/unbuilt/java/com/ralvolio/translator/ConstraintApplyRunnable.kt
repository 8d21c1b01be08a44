/*
 * Reflows a plan screen once its views have been measured. If the bottom view's height minus 4 dp,
 * less the top view's height, is greater than the middle view's height, the middle view is pinned
 * to the bottom of the parent at full width. Otherwise the bottom view gets a new height. Both
 * paths write into the shared ConstraintSet, which is then applied to the fragment's container.
 */
package com.ralvolio.translator

import android.graphics.Color
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import kotlin.math.max

class ConstraintApplyRunnable(
    val bind: SubMultiBinding,
    val constraintSet: ConstraintSet,
    val owner: SubMultiProductsPlanTwoFragment
) : Runnable {
    /**
     * The heights are read here, so the views must already be laid out; before layout they read as
     * 0.
     */
    override fun run() {
        val topHeight = bind.topView.height
        val minHeight = DimenUtils.dp(262)
        var availableHeight = bind.bottomView.height - DimenUtils.dp(4)
        val offset = DimenUtils.dp(62)

        val middle = bind.middleView
        if (availableHeight - topHeight > middle.height) {
            // 有足够高度，贴底显示
            constraintSet.clear(R.id.middle_view)
            middle.setBackgroundColor(Color.TRANSPARENT)
            constraintSet.constrainWidth(R.id.middle_view, ViewGroup.LayoutParams.MATCH_PARENT)
            constraintSet.constrainHeight(R.id.middle_view, ConstraintSet.WRAP_CONTENT)
            constraintSet.connect(R.id.middle_view, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraintSet.connect(R.id.middle_view, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(R.id.middle_view, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        } else {
            // 空间不够，调整 bottom_view 的高度
            availableHeight = availableHeight - middle.height + offset
            val finalHeight = max(availableHeight, minHeight)
            constraintSet.constrainWidth(R.id.bottom_view, ViewGroup.LayoutParams.MATCH_PARENT)
            constraintSet.constrainHeight(R.id.bottom_view, finalHeight)
        }

        constraintSet.applyTo(owner.binding?.container)
    }
}
