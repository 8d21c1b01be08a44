/*
 * Click handler that opens the camera translation screen from the clicked view's context. Being an
 * object, one stateless instance serves every caller.
 */
package com.ralvolio.translator

import android.content.Intent
import android.view.View
import com.ralvolio.translator.module.camera.preview.CameraTranslationActivity

object CameraTranslationLauncher : Function1<View, Unit> {
    override fun invoke(view: View) {
        val context = view.context ?: return
        context.startActivity(Intent(context, CameraTranslationActivity::class.java))
    }
}
