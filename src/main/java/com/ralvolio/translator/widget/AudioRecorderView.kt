package com.ralvolio.translator.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatImageView

/**
 * A record button: a tap is a click, holding it records until it is released. Releasing after
 * sliding the finger above the button cancels the recording.
 */
class AudioRecorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    interface RecordListener {
        fun onRecordStart()
        fun onRecordFinish()
        fun onRecordCancel()

        /** The finger moved into (true) or out of (false) the cancel area while recording. */
        fun onCancelStateChanged(willCancel: Boolean)
    }

    var recordListener: RecordListener? = null

    var isRecording = false
        private set

    private var willCancel = false

    /** A gesture this view saw start; an up without it (its down was consumed) is no click. */
    private var tracking = false

    private val holdRunnable = Runnable {
        isRecording = true
        willCancel = false
        isPressed = true
        recordListener?.onRecordStart()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                tracking = true
                postDelayed(holdRunnable, ViewConfiguration.getLongPressTimeout().toLong())
            }
            MotionEvent.ACTION_MOVE -> if (isRecording) {
                // Sliding a button's height above its top edge arms the cancel.
                val cancel = event.y < -height
                if (cancel != willCancel) {
                    willCancel = cancel
                    recordListener?.onCancelStateChanged(cancel)
                }
            }
            MotionEvent.ACTION_UP -> {
                removeCallbacks(holdRunnable)
                if (isRecording) {
                    endRecording(willCancel)
                } else if (tracking) {
                    performClick()
                }
                tracking = false
            }
            MotionEvent.ACTION_CANCEL -> {
                removeCallbacks(holdRunnable)
                tracking = false
                if (isRecording) {
                    endRecording(true)
                }
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun endRecording(cancel: Boolean) {
        isRecording = false
        isPressed = false
        if (cancel) {
            recordListener?.onRecordCancel()
        } else {
            recordListener?.onRecordFinish()
        }
    }
}
