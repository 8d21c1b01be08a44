/*
 * Answers whether one permission is granted at this moment, for ManifestCheckTask and
 * finishRequest.
 */
package com.ralvolio.translator

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.content.ContextCompat

object Permission {
    /** Whether the permission is granted now; special permissions are read from their own settings. */
    @JvmStatic
    fun hasPermission(context: Context?, permission: String): Boolean {
        // A null context counts as not granted.
        if (context == null) return false
        return when (permission) {
            // The user grants overlay and write settings access in system settings, so each is
            // read from its own check.
            Manifest.permission.SYSTEM_ALERT_WINDOW -> Settings.canDrawOverlays(context)
            Manifest.permission.WRITE_SETTINGS -> Settings.System.canWrite(context)
            // All-files access before Android 11 and install permission before Android 8 count as
            // granted.
            Manifest.permission.MANAGE_EXTERNAL_STORAGE ->
                Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()
            Manifest.permission.REQUEST_INSTALL_PACKAGES ->
                Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.packageManager.canRequestPackageInstalls()
            else -> ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
    }
}
