package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.camera.multiple.MultiAlbumResultActivity
import com.ralvolio.translator.module.camera.result.CameraViewAction

// Click handler for the album result screen - sends the choose-source-language action to the view model
class AlbumResultClickHandler(private val activity: MultiAlbumResultActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // The view model is looked up on every click; the clicked view is not used.
        activity.viewModel.onViewAction(CameraViewAction.ChooseSourceLanguageAction)
    }
}
