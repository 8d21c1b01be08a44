/*
 * Retries an image load on click by setting the fragment's image bean back to not-started and
 * asking the fragment to refresh its load state.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.bean.ImageMediaResultBean
import com.ralvolio.translator.bean.LoadState
import com.ralvolio.translator.module.camera.multiple.MultiAlbumImageFragment

class ImageRetryClickListener(private val fragment: MultiAlbumImageFragment): (View) -> Unit {
    override fun invoke(view: View) {
        // With no image bean nothing is reset, but the refresh below still runs.
        fragment.imageBean?.mState = LoadState.NO_START_LOAD
        fragment.updateLoadState()
    }
}
