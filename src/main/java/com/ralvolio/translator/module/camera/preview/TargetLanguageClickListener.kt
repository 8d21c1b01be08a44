/*
 * Click handler that forwards a target-language tap to the view model as
 * TargetLanguageClickAction, and ignores it when there is no view model.
 */
package com.ralvolio.translator.module.camera.preview

import android.view.View

class TargetLanguageClickListener(private val fragment: CameraTranslationFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.viewModel?.handleViewAction(CameraViewAction.TargetLanguageClickAction)
    }
}
