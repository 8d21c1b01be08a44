/*
 * Turns touches on the camera preview into tap-to-focus and mode switching. A single tap shows a
 * short-lived focus icon at the touch point, plays a click and asks the camera to focus and meter
 * there. A horizontal fling, or a horizontal scroll past fragment.pendingState, moves the panel
 * indicator to the next or previous child, or shows the tip dialog when fragment.isReady() is
 * true. onDown resets the per-gesture state, so each touch sequence changes the mode at most once.
 */
package com.ralvolio.translator

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.camera.core.FocusMeteringAction
import androidx.camera.view.PreviewView
import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment

/**
 * Handles gestures on the camera preview
 */
class CameraGestureListener(
    private val previewView: PreviewView,
    private val fragment: CameraTranslationFragment
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Despite the name, this is the running total of horizontal scroll distance in this gesture;
     * it is reset on each down, on each fling and after a scroll has acted.
     */
    private var mScrollY = 0f
    /**
     * True once this gesture has switched mode or shown the tip, which blocks further switches
     * until the next onDown.
     */
    private var mCurrentAction = false

    override fun onDown(e: MotionEvent): Boolean {
        mScrollY = 0f
        mCurrentAction = false
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val x = e.x.toInt()
        val y = e.y.toInt()

        // fragment.pendingMode caches the icon size, and 0 means it is not yet computed, so the 60
        // dp size is converted once and stored.
        var focusSize = fragment.pendingMode
        if (focusSize == 0) {
            focusSize = DensityUtils.dpToPx(60f)
            fragment.pendingMode = focusSize
        }

        val popupWindow = PopupWindow(focusSize, focusSize)
        val imageView = ImageView(previewView.context)
        imageView.setImageResource(R.drawable.cover_focus_icon)
        popupWindow.contentView = imageView

        // Centres the icon horizontally on the tap: a tap at x = 300 with a 180 px icon gives
        // offsetX = 210.
        val offsetX = x - focusSize / 2
        val offsetY = y + focusSize / 2
        popupWindow.animationStyle = R.style.TapPopupAnimation
        popupWindow.showAsDropDown(previewView, offsetX, offsetY)

        previewView.postDelayed({ popupWindow.dismiss() }, 600)
        previewView.playSoundEffect(SoundEffectConstants.CLICK)

        val focusPoint = previewView.meteringPointFactory.createPoint(
            e.x,
            e.y
        )
        val action = FocusMeteringAction.Builder(focusPoint).build()
        // With camera or cameraControl null the focus request is skipped, while the icon and click
        // sound still happen.
        fragment.camera?.cameraControl?.startFocusAndMetering(action)

        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (!mCurrentAction) {
            // A positive velocityX is a rightward fling, which selects the next child; while
            // isReady() is true, a rightward fling does nothing.
            if (velocityX > 0) {
                // Swipe right - select the next mode
                if (!fragment.isReady()) {
                    val tabHelper = fragment.binding?.panel?.indicator
                    tabHelper?.selectChild(tabHelper.getChildAt(tabHelper.currentIndex + 1))
                }
            } else {
                // Swipe left - show the tip dialog, or select the previous mode
                if (fragment.isReady()) {
                    fragment.showTipDialog()
                } else {
                    val tabHelper = fragment.binding?.panel?.indicator
                    tabHelper?.selectChild(tabHelper.getChildAt(tabHelper.currentIndex - 1))
                }
            }
            mCurrentAction = true
        }
        mScrollY = 0f
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // distanceX is the previous x minus the new x, so dragging right makes the total negative,
        // which selects the next child below.
        mScrollY += distanceX
        val absScrollY = Math.abs(mScrollY)

        if (absScrollY > fragment.pendingState && !mCurrentAction) {
            if (mScrollY < 0) {
                // Scroll right - select the next mode
                if (!fragment.isReady()) {
                    val tabHelper = fragment.binding?.panel?.indicator
                    tabHelper?.selectChild(tabHelper.getChildAt(tabHelper.currentIndex + 1))
                }
            } else {
                // Scroll left - show the tip dialog, or select the previous mode
                if (fragment.isReady()) {
                    fragment.showTipDialog()
                } else {
                    val tabHelper = fragment.binding?.panel?.indicator
                    tabHelper?.selectChild(tabHelper.getChildAt(tabHelper.currentIndex - 1))
                }
            }
            mScrollY = 0f
            mCurrentAction = true
        }
        return true
    }
}
