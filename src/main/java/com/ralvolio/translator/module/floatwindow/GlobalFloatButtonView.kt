package com.ralvolio.translator.module.floatwindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.ralvolio.translator.AppConfigSp
import com.ralvolio.translator.DeferredViewAction
import com.ralvolio.translator.DensityUtils
import com.ralvolio.translator.FloatButtonClickHandler2
import com.ralvolio.translator.MainThreadHandler
import com.ralvolio.translator.R
import com.ralvolio.translator.TaskRunnable
import com.ralvolio.translator.ViewClickBinder
import kotlin.math.hypot

/**
 * The floating ball. A tap opens its menu (onClickFloatButton); dragging moves it, and where it is
 * dropped the text under the finger is translated (onDragEnd with screen coordinates) before it
 * docks at the nearer screen edge. With auto-hide on, it fades after a few idle seconds.
 */
@SuppressLint("ViewConstructor")
class GlobalFloatButtonView(context: Context) : FrameLayout(context) {

    /** The ball's window: wraps the ball, never takes focus, x and y from the screen's top left. */
    val windowParams = WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        PixelFormat.TRANSLUCENT
    ).apply { gravity = Gravity.TOP or Gravity.START }

    var atRight = true

    /** Set while the ball is faded; the next tap only brings it back. */
    var fadeWhenIdle = false

    var onClickFloatButton: (() -> Unit)? = null

    /** Applies windowParams to the ball's window. */
    var onUpdateLayout: (() -> Unit)? = null

    var onDragEnd: ((Int, Int) -> Unit)? = null

    private val lottieView: LottieAnimationView?
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var downX = 0
    private var downY = 0
    private var dragging = false

    init {
        View.inflate(context, R.layout.float_button_layout, this)
        lottieView = findViewById<LottieAnimationView>(R.id.lottie)
        ViewClickBinder.bind(this, FloatButtonClickHandler2(this))
        post(DeferredViewAction(this, 2))
    }

    /** The busy animation shown on the ball while a full-screen translation runs. */
    fun setLottieVisible(visible: Boolean) {
        lottieView?.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) lottieView?.playAnimation() else lottieView?.cancelAnimation()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                downX = windowParams.x
                downY = windowParams.y
                dragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                if (!dragging && hypot(dx, dy) > touchSlop) {
                    dragging = true
                }
                if (dragging) {
                    windowParams.x = downX + dx.toInt()
                    windowParams.y = downY + dy.toInt()
                    onUpdateLayout?.invoke()
                }
            }

            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    onDragEnd?.invoke(event.rawX.toInt(), event.rawY.toInt())
                    refresh(this)
                } else {
                    performClick()
                }
            }
        }
        return true
    }

    companion object {
        private const val AUTO_HIDE_TOKEN = "float_button_auto_hide"

        /** First placement: the right edge, a third of the way down the screen. */
        @JvmStatic
        fun setupLayout(view: GlobalFloatButtonView) {
            view.measure(0, 0)
            view.windowParams.x = DensityUtils.screenWidth() - view.measuredWidth
            view.windowParams.y = DensityUtils.screenHeight() / 3
            refresh(view)
        }

        /**
         * Docks the ball at the nearer screen edge, shows it fully and restarts the auto-hide
         * countdown.
         */
        @JvmStatic
        fun refresh(view: GlobalFloatButtonView) {
            val screenWidth = DensityUtils.screenWidth()
            view.atRight = view.windowParams.x + view.measuredWidth / 2 > screenWidth / 2
            view.windowParams.x = if (view.atRight) screenWidth - view.measuredWidth else 0
            view.onUpdateLayout?.invoke()
            view.alpha = 1f
            view.fadeWhenIdle = false
            MainThreadHandler.removeCallbacks(AUTO_HIDE_TOKEN)
            MainThreadHandler.postDelayedWithToken(AUTO_HIDE_TOKEN, 3000L, TaskRunnable(view, 4))
        }

        /** Fades the idle ball when the setup page's auto-hide switch is on. */
        @JvmStatic
        fun postAutoHide(view: GlobalFloatButtonView?) {
            if (view == null) return
            if (AppConfigSp.instanceLazy.value.getBoolean("key_is_auto_hide_float_button", true)) {
                view.alpha = 0.5f
                view.fadeWhenIdle = true
            }
        }
    }
}
