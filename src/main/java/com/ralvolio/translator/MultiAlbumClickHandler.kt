/*
 * A click handler that ignores the clicked view and sends ChooseTargetLanguageAction to the
 * activity's view model.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.camera.multiple.MultiAlbumResultActivity
import com.ralvolio.translator.module.camera.result.CameraViewAction

class MultiAlbumClickHandler(
    private val activity: MultiAlbumResultActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.viewModel.onViewAction(CameraViewAction.ChooseTargetLanguageAction)
    }
}
