/*
 * Click handler that logs a popup-click analytics event, then calls the dialog's granted or denied
 * callback depending on whether overlay drawing is currently allowed.
 */
package com.ralvolio.translator

import android.provider.Settings
import android.view.View

/**
 * 弹窗点击事件处理类
 */
class OverlayPermissionClickListener(private val permissionDialog: FloatWindowDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        Analytics.reportEventWithBundle(
            AppContext.context,
            "screen_translation_permission_popup_click",
            null
        )
        // Checked at click time, so a permission granted in settings in the meantime is taken into
        // account.
        if (Settings.canDrawOverlays(permissionDialog.context)) {
            permissionDialog.onPermissionGranted()
        } else {
            permissionDialog.onPermissionDenied()
        }
    }
}
