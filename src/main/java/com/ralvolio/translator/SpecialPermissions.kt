package com.ralvolio.translator

import android.Manifest

/** The permissions that are not granted through the runtime prompt alone, each with its own request step. */
object SpecialPermissions {
    val all = setOf(
        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        Manifest.permission.SYSTEM_ALERT_WINDOW,
        Manifest.permission.WRITE_SETTINGS,
        Manifest.permission.MANAGE_EXTERNAL_STORAGE,
        Manifest.permission.REQUEST_INSTALL_PACKAGES
    )
}
