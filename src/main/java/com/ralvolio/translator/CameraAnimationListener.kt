/*
 * Ties a camera animation to the fragment's shoot button, which is disabled while the animation
 * runs and re-enabled when it ends. At the end the animating image is hidden, the hint comes back,
 * the count text is refreshed and the image at imageUrl is loaded into the camera view.
 */
package com.ralvolio.translator

import android.view.View
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment

class CameraAnimationListener(val imageView: AppCompatImageView, val fragment: CameraTranslationFragment, val imageUrl: String?) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        val index = CameraTranslationFragment.DEFAULT_MODE
        val fm = fragment
        fm.binding?.panel?.shootButton?.isEnabled = false
    }

    override fun onAnimationEnd(animation: Animation?) {
        val index = CameraTranslationFragment.DEFAULT_MODE
        val t = fragment
        t.binding?.panel?.shootButton?.isEnabled = true
        imageView.visibility = View.GONE
        t.updateHintVisibility(true)
        // If viewModel or recentLanguages is null, the safe-call chain gives null and the text
        // becomes the string "null".
        t.binding?.panel?.countText?.text = t.viewModel?.recentLanguages?.size.toString()
        val imageView = t.binding?.panel?.cameraView
        if (imageView != null) {
            val builder = Glide.with(imageView.context).load(imageUrl)
            // The view's current drawable is the placeholder, so the old picture stays visible
            // while Glide loads the new one.
            val drawable = builder.placeholder(imageView.drawable)
            drawable.into(imageView)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
        // Not used in this context
    }
}
