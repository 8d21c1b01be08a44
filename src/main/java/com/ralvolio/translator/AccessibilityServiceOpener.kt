package com.ralvolio.translator

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.provider.Settings

/**
 * Opens the system accessibility settings with the given service highlighted, so the user can
 * switch it on.
 */
object AccessibilityServiceOpener {
    @JvmStatic
    fun open(activity: Activity, serviceClass: Class<*>) {
        val key = ComponentName(activity, serviceClass).flattenToString()
        val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
        intent.putExtra(":settings:fragment_args_key", key)
        intent.putExtra(":settings:show_fragment_args", Bundle().apply { putString(":settings:fragment_args_key", key) })
        activity.startActivity(intent)
    }
}
