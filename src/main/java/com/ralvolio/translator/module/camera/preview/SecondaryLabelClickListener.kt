package com.ralvolio.translator.module.camera.preview

import android.view.View

/**
 * Click on the target language label, which opens the target language picker.
 */
internal class SecondaryLabelClickListener(private val fragment: CameraTranslationFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel?.handleViewAction(CameraViewAction.TargetLanguageClickAction)
    }
}
