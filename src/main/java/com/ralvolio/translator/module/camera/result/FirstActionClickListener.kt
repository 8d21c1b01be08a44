/*
 * Click handler that asks the activity's view model, if there is one, to open the source language
 * picker.
 */
package com.ralvolio.translator.module.camera.result

import android.view.View

internal class FirstActionClickListener(private val activity: CameraResultActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.viewModel?.handleViewAction(CameraViewAction.ChooseSourceLanguageAction)
    }

}
