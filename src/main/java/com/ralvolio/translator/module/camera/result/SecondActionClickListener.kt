/*
 * Click handler that asks the activity's view model, if there is one, to open the target language
 * picker.
 */
package com.ralvolio.translator.module.camera.result

import android.view.View

internal class SecondActionClickListener(private val activity: CameraResultActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.viewModel?.handleViewAction(CameraViewAction.ChooseTargetLanguageAction)
    }

}
