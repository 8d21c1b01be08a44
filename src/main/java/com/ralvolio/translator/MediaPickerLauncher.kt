/*
 * Launches MediaPickerActivity with a PickerConfig built from PickerOptions. The caller's callback
 * and preselected items are kept in the companion object, which all launchers share and each pick
 * call overwrites.
 */
package com.ralvolio.translator

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.media.picker.PickerConfig
import com.media.picker.ui.MediaPickerActivity

class MediaPickerLauncher(private val options: PickerOptions) {
    fun pick(callBack: ListCallback) {
        Companion.callBack = callBack
        selectedItems.apply {
            clear()
            addAll(options.selected)
        }
        // The shared callback and selection are already replaced before this check, so a missing
        // context skips only the launch.
        val ctx = options.context ?: return
        val config = PickerConfig().apply {
            mediaType = 3
            maxCount = options.maxCount
            isIsShowCamera = options.showCamera
        }
        ContextCompat.startActivity(
            ctx,
            Intent(ctx, MediaPickerActivity::class.java).putExtras(
                Bundle().apply { putParcelable("config", config) }),
            null
        )
    }

    class PickerOptions {
        var context: Context? = null
        var showCamera = false
        var maxCount = 3
        val selected = arrayListOf<ImageInterceptor>()
    }

    companion object {
        val selectedItems = arrayListOf<ImageInterceptor>()
        var callBack: ListCallback? = null
    }
}
