/*
 * Lists the enabled accessibility services by reading the system secure settings. It returns an
 * empty list when the master accessibility switch is not 1, when the services setting is null, or
 * when any settings read throws.
 */
package com.ralvolio.translator

import android.content.Context
import android.provider.Settings
import android.text.TextUtils

object AccessibilityUtils {

    private var accessibilityCached: Boolean? = null

    fun getEnabledAccessibilityServices(context: Context): ArrayList<String> {
        var accessibilityEnabled = 0
        val services = ArrayList<String>()
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                context.applicationContext.contentResolver,
                Settings.Secure.ACCESSIBILITY_ENABLED
            )
            val mStringColonSplitter =
                TextUtils.SimpleStringSplitter(':')
            // The enabled flag must be exactly 1. If the setting is missing, getInt throws, and
            // the outer catch returns an empty list.
            if (accessibilityEnabled == 1) {
                var settingValue: String? = ""
                try {
                    settingValue = Settings.Secure.getString(
                        context.applicationContext
                            .contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
                    )
                } catch (e : Exception) {
                }
                if (settingValue != null) {
                    mStringColonSplitter.setString(settingValue)
                    // The setting is split on ':' so that each entry becomes one element. For
                    // example, "a/x:b/y" yields two services.
                    while (mStringColonSplitter.hasNext()) {
                        services.add(mStringColonSplitter.next())
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        return services
    }
}
