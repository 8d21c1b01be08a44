/*
 * Base for settings stores that open private SharedPreferences named by the subclass's prefsName.
 * SubInitManager.appContext must be ready before any subclass is created.
 */
package com.ralvolio.translator

import android.content.Context
import android.content.SharedPreferences
import com.base.subscribe.SubInitManager

abstract class SettingsPrefsBase {
    abstract val prefsName: String

    val prefs: SharedPreferences =
        SubInitManager.appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
}
