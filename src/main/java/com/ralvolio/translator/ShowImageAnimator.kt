/*
 * Callback run with a Boolean; on true it shows imageView and animates the panel's preview image
 * for 300 with linear timing. The animation scales the preview about its centre down to a 40 dp
 * square while translating it toward the camera view's window location, then attaches
 * CameraAnimationListener with the fragment and tag. A null binding, panel or preview skips the
 * animation.
 */
package com.ralvolio.translator

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatImageView
import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.jvm.internal.Lambda

// Shrinks the preview image and moves it onto the target view in the panel
class ShowImageAnimator(val imageView: AppCompatImageView, val fragment: CameraTranslationFragment, val tag: String) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(param: Any?) {
        // A false argument leaves everything unchanged.
        if (param as Boolean) {
            imageView.visibility = View.VISIBLE
            val binding = fragment.binding
            if (binding != null) {
                val panel = binding.panel
                if (panel != null) {
                    val preview = panel.imageView
                    if (preview != null) {
                        val size = DensityUtils.dpToPx(40f)
                        val anim = AnimationSet(true)
                        // Factors are size over the preview's width and height, rounded half-up to
                        // four places, so size 120 on a 480x360 preview gives 0.25 and 0.3333; a
                        // zero width or height makes divide throw ArithmeticException.
                        val scaleAnim = ScaleAnimation(
                            1f,
                            BigDecimal(size).divide(BigDecimal(preview.width), 4, RoundingMode.HALF_UP).toFloat(),
                            1f,
                            BigDecimal(size).divide(BigDecimal(preview.height), 4, RoundingMode.HALF_UP).toFloat(),
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f
                        )
                        // Stays {0, 0} if the camera view cannot be reached, so the move is then
                        // computed from the window origin.
                        val location = IntArray(2)
                        val binding2 = fragment.binding
                        if (binding2 != null) {
                            val panel2 = binding2.panel
                            if (panel2 != null) {
                                val cameraView = panel2.cameraView
                                if (cameraView != null) {
                                    cameraView.getLocationInWindow(location)
                                }
                            }
                        }
                        // The centre pivot leaves the shrunk image offset inside the original
                        // bounds: a 480x360 preview at top 100, size 120 and camera view at (40,
                        // 900) gives offsets 180 and 120, finalTop 220, deltaX -140 and deltaY
                        // 680.
                        val offsetX = (preview.width - size) / 2
                        val offsetY = (preview.height - size) / 2
                        val finalTop = preview.top + offsetY
                        val deltaX = location[0] - offsetX
                        val deltaY = location[1] - finalTop
                        val translateAnim = TranslateAnimation(
                            Animation.ABSOLUTE,
                            0f,
                            Animation.ABSOLUTE,
                            deltaX.toFloat(),
                            Animation.ABSOLUTE,
                            0f,
                            Animation.ABSOLUTE,
                            deltaY.toFloat()
                        )
                        anim.addAnimation(scaleAnim)
                        anim.addAnimation(translateAnim)
                        anim.interpolator = LinearInterpolator()
                        // The set shares this duration and interpolator, so scaling and
                        // translation run together.
                        anim.duration = 300L
                        preview.startAnimation(anim)
                        // CameraAnimationListener receives this animation's callbacks along with
                        // the preview, fragment and tag.
                        anim.setAnimationListener(CameraAnimationListener(preview, fragment, tag))
                    }
                }
            }
        }
    }
}
