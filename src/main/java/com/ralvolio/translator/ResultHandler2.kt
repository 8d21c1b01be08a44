/*
 * Type 3 asks a permission fragment to request write settings. Any other type treats the result as
 * a picked image Uri and opens the camera result page with its string form and the source "album",
 * using a custom transition. The insets callback makes the target layout's top margin equal the
 * system window top inset.
 */
package com.ralvolio.translator

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment
import com.ralvolio.translator.module.camera.result.CameraResultActivity

/**
 * One object serves two callback interfaces; target must be cast to whatever the active interface
 * expects, and type picks the onActivityResult branch.
 */
internal class ResultHandler2(val target: Any, val type: Int) :
    ActivityResultCallback<Any>,
    OnApplyWindowInsetsListener {

    override fun onActivityResult(result: Any) {
        when (type) {
            3 -> {
                (target as PermissionFragment).requestWriteSettings()
            }
            else -> {
                // Picked image from the album: open it on the result page
                val fragment = target as CameraTranslationFragment
                // For types other than 3, target must be a CameraTranslationFragment and result a
                // Uri, or these casts throw.
                val uri = result as Uri
                val context = fragment.context
                // A fragment with no context gets no navigation, so the result is dropped.
                if (context != null) {
                    val path = uri.toString()
                    if (!TextUtils.isEmpty(path)) {
                        CameraResultActivity.start(context, path, "album")
                        fragment.activity?.overridePendingTransition(2130772019, 2130772018)
                    }
                }
            }
        }
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val view = target as ConstraintLayout
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // A top inset of 48 px sets topMargin to 48, replacing any earlier margin; the params are
        // reassigned so the layout picks up the change.
        params.topMargin = insets.systemWindowInsetTop
        view.layoutParams = params
        return insets
    }
}
