/*
 * One class serves two separate callbacks, and each casts owner and argument to what its role
 * needs. The permission result expects a VoiceTranslationFragment and a Fragment, while the insets
 * callback expects a CameraResultActivity and a ConstraintLayout. An instance built with the other
 * role's objects throws ClassCastException when the callback fires.
 */
package com.ralvolio.translator

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.ralvolio.translator.module.camera.result.CameraResultActivity
import com.ralvolio.translator.module.voice.VoiceTranslationFragment

// Shared listener: handles the voice screen's permission result and the camera result top-area insets.
class PermissionInsetsListener(owner: Any, argument: Any) : OnApplyWindowInsetsListener, PermissionCallback {

    val owner: Any = owner
    val argument: Any = argument

    override fun onPermissionResult(granted: Boolean, unused: ArrayList<String>, denied: ArrayList<String>) {
        val fragment = owner as VoiceTranslationFragment
        val f = argument as Fragment

        // On grant, logs the success event, then either dismisses f if it is a PermissionDialog
        // and starts the TTS player when the fragment has an activity, or passes f to
        // requestPermissionFor while write access is still missing.
        if (granted) {
            val res = Bundle()
            res.putString("function_type", "voice_translator")
            Analytics.reportEventWithBundle(AppContext.INSTANCE, "microphone_permission_request_success", res)

            if (IoUtil.hasPermission(f.context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                when (f) {
                    is PermissionDialog -> f.dismiss()
                }
                val activity = fragment.activity
                if (activity != null) {
                    fragment.getTtsPlayer().start(activity)
                }
            } else {
                fragment.requestPermissionFor(f)
            }
        } else if (denied.contains("android.permission.RECORD_AUDIO")) {
            fragment.showPermissionDialog(f, "RECORD_AUDIO")
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val activity = owner as CameraResultActivity
        val layout = argument as ConstraintLayout

        // Apply the status bar inset to the top area only once
        if (!activity.pendingFlag) {
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            // Only top padding is set; any existing left, right and bottom padding becomes 0.
            layout.setPadding(0, top, 0, 0)
            activity.pendingFlag = true
        }
        // The insets are returned unchanged rather than consumed.
        return insets
    }
}
