/*
 * Builds the floating ball's expanded menu and attaches it to the window next to the collapsed
 * button. It does nothing if the service's ball is already attached. It replaces the service's
 * ball with a new one and inflates the left or right layout to match the button's side. It wires
 * the menu icons to click handlers. The service's content view is added to the window first, then
 * the ball. The ball is lined up with the button's position, and its translation area slides in
 * from the edge.
 */
package com.ralvolio.translator

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.ralvolio.translator.module.floatwindow.FloatButtonService
import com.ralvolio.translator.module.floatwindow.GlobalFloatButtonView
import com.ralvolio.translator.widget.FloatBollView

class FloatBallAttachTask(
    private val service: FloatButtonService,
    private val params: GlobalFloatButtonView,
    private val windowParams: WindowManager.LayoutParams
) : () -> Unit {
    override fun invoke() {
        // A ball that is still attached means the menu is already open, so a second one is not
        // stacked on it.
        if (service.floatBallView?.isAttachedToWindow == true) return
        val floatButtonView = params
        val floatBallView = FloatBollView(floatButtonView.context, FloatButtonClickHandler(service))
        service.floatBallView = floatBallView
        floatBallView.atRight = params.atRight
        floatBallView.removeAllViews()

        val floatingLayout =
            if (floatButtonView.atRight) LayoutInflater.from(floatBallView.context)
                .inflate(R.layout.window_float_boll_to_right_layout, null)
            else LayoutInflater.from(floatBallView.context)
                .inflate(R.layout.window_float_boll_to_left_layout, null)

        floatBallView.centerView = floatingLayout.findViewById(R.id.float_center)
        floatBallView.transArea = floatingLayout.findViewById<ConstraintLayout>(R.id.clTransArea)

        floatingLayout.findViewById<View>(R.id.iv_wx)?.setOnClickListener(
            ViewClickDispatcher(floatBallView, 9)
        )
        floatingLayout.findViewById<View>(R.id.iv_wxFriends)?.setOnClickListener(
            ClickDispatcher8(floatBallView, 5)
        )
        floatingLayout.findViewById<View>(R.id.iv_wxVideo)?.setOnClickListener(
            ClickRouter2(floatBallView, 9)
        )
        floatBallView.centerView?.setOnClickListener(
            ClickDispatcher8(floatBallView, 5)
        )
        floatBallView.addView(
            floatingLayout,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        // With no window manager, the ball is built and stored on the service but never shown.
        service.windowManager?.let {
            // A tap outside the ball's menu lands on contentView, which closes the menu.
            it.addView(service.contentView.value, service.createOverlayParams())
            service.floatBallView?.let { floatBall ->
                floatBall.measure(0, 0)
                val width = floatBall.measuredWidth
                val layoutParamsTemp = floatBall.floatLayoutParams
                // On the right side, the ball's right edge is pinned to the button's right edge.
                // For example, button x=900, button width=100 and ball width=300 give x=700, so
                // both right edges end at 1000.
                layoutParamsTemp.x =
                    if (floatBall.atRight) windowParams.x - (width - params.width) else windowParams.x
                layoutParamsTemp.y = windowParams.y
                // Gives the ball width minus half the button width, e.g. 300 - 100/2 = 250 px of
                // travel.
                floatBall.slideDistance = (width - params.width / 2.0f)
                // Looks the area up again by id when the cached field is null, so the slide still
                // has a target.
                val transArea1 = if (floatBall.transArea == null)
                    floatBall.findViewById<ViewGroup>(R.id.clTransArea)
                else
                    floatBall.transArea
                // 先把翻译区域移到边缘外，再滑入
                transArea1?.translationX =
                    if (floatBall.atRight) (floatBall.slideDistance) else (-floatBall.slideDistance)
                // The offset was set before this add, so the first frame already shows the area
                // off the edge rather than flashing in place.
                it.addView(floatBall, layoutParamsTemp)
                floatBall.requestFocus()
                // The animation starts from the same offset set above and ends at 0, so there is
                // no jump when it begins.
                val startX =
                    if (floatBall.atRight) (floatBall.slideDistance) else (-floatBall.slideDistance)
                floatBall.slideAnimator =
                    ObjectAnimator.ofFloat(transArea1, "translationX", startX, 0f).apply {
                        duration = floatBall.animDuration
                        interpolator = DecelerateInterpolator()
                    }
                floatBall.slideAnimator?.start()
            }
        }

    }
}
