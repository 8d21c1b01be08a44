/*
 * Runnable that builds a 300 ms rotation from the start angle to the end angle, stores it on the
 * camera fragment, then starts it on the text view.
 */
package com.ralvolio.translator

import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatTextView
import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment

internal class RotateTextRunnable(private val fragment: CameraTranslationFragment, private val startDegree: Float, private val endDegree: Float, private val textView: AppCompatTextView) : Runnable {
    override fun run() {
        // The pivot sits at 15% of the parent's width and height; fillAfter keeps the text at the
        // end angle once the animation stops.
        fragment.rotateAnimation = RotateAnimation(
            startDegree,
            endDegree,
            Animation.RELATIVE_TO_PARENT,
            0.15f,
            Animation.RELATIVE_TO_PARENT,
            0.15f
        ).also {
            it.fillAfter = true
        }
        fragment.rotateAnimation?.duration = 300
        textView.startAnimation(fragment.rotateAnimation)
    }
}
