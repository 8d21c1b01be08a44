package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.camera.multiple.MultiAlbumResultActivity

/**
 * Closes the album result activity, whichever view was clicked.
 */
class FinishOnClickAction(private val activity: MultiAlbumResultActivity) : (View)-> Unit{
    override fun invoke(view: View) {
        activity.finish()
    }
}
