/*
 * Handles the back click: shows the fragment's tip dialog while it reports ready, otherwise
 * finishes the hosting activity if one is attached.
 */
package com.ralvolio.translator

import android.view.View

import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment

internal class CameraBackClickListener(private val f:CameraTranslationFragment): Function1<View, Unit> {
    override fun invoke(p1: View) {
        if (f.isReady()) {
            f.showTipDialog()
        } else {
            f.activity?.finish()
        }
    }
}
