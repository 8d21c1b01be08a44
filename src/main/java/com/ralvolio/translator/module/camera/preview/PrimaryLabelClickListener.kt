package com.ralvolio.translator.module.camera.preview

import android.view.View

/**
 * Click on the source language label, which opens the source language picker.
 */
internal class PrimaryLabelClickListener(private val fragment: CameraTranslationFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel?.handleViewAction(CameraViewAction.SourceLanguageClickAction)
    }
}
