/*
 * Handles the multi-photo button click by first reporting a success event with entry "multiple".
 * VIP users then have the fragment's collected paths sent to the multi-album result screen, and
 * everyone else is sent to the purchase page.
 */
package com.ralvolio.translator

import android.os.Bundle
import android.view.View
import com.base.subscribe.UserManager
import com.media.picker.bean.ImageMedia
import com.ralvolio.translator.module.camera.multiple.MultiAlbumResultActivity
import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment

class MultiPhotoClickListener(private val fragment: CameraTranslationFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val bundle = Bundle()
        bundle.putString("entry", "multiple")
        EventReporter.reportEventWithBundle(
            AppContextHolder.context,
            "photo_translation_camera_success",
            bundle
        )

        if (UserManager.isVip()) {

            val tempMediaItems = ArrayList<ImageMedia>()
            // Each entry of recentLanguages becomes an ImageMedia path stamped with the current
            // time. A null view model leaves the list empty, and the screen still opens.
            fragment.viewModel?.recentLanguages?.forEach { image ->
                val curMediaInfo = ImageMedia().apply {
                    path = image
                    time = System.currentTimeMillis().toString()
                }
                tempMediaItems.add(curMediaInfo)
            }
            MultiAlbumResultActivity.MultiAlbumLauncher.start(
                it.context, "takePhoto",
                tempMediaItems
            )
            fragment.updateHintVisibility(false)
            // Clearing runs after the launch, which received its own tempMediaItems list, so the
            // next batch starts empty.
            fragment.viewModel?.recentLanguages?.clear()

        } else {
            VipNavigator.openPurchasePage(it.context, "camera_translator")

        }

    }
}
