package com.ralvolio.translator

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException

/**
 * Tells onComplete whether the image loaded (true) or failed (false).
 */
class LoadCompleteListener(private val onComplete: (Any?) -> Unit) : Callback2<Drawable> {
    override fun onResult(result: Drawable) {
        onComplete(true)
    }

    override fun onError(error: GlideException?) {
        onComplete(false)
    }
}
