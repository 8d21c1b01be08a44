package com.ralvolio.translator

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.ralvolio.translator.accessible.AccessibilityApi

/**
 * Asks for the two permissions the floating ball needs: drawing over other apps and the
 * accessibility service. Each row opens its settings page; the dialog stays up meanwhile, and the
 * setup page closes it once both are granted.
 */
class FloatWindowDialog(
    activity: Activity,
    private val onOverlayPermission: () -> Unit,
    private val onAccessibilityService: () -> Unit
) : Dialog(activity, R.style.CustomDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_screen_info_layout)
        findViewById<View>(R.id.float_window_open)?.let { ViewClickBinder.bind(it) { onOverlayPermission() } }
        findViewById<View>(R.id.accessible_open)?.let { ViewClickBinder.bind(it) { onAccessibilityService() } }
    }

    /** Rows whose permission is already granted are disabled. */
    fun onShown() {
        findViewById<View>(R.id.float_window_open)?.isEnabled = !Settings.canDrawOverlays(context)
        findViewById<View>(R.id.accessible_open)?.isEnabled = AccessibilityApi.instance == null
    }
}
