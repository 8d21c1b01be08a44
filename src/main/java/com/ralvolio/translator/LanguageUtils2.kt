/*
 * Reads the device's language code from the system configuration and falls back to a resource
 * string.
 */
package com.ralvolio.translator

import android.content.res.Resources
import android.os.Build
import android.text.TextUtils

import java.util.Locale

object LanguageUtils2 {
    /** The system language code, or the default from resources when it cannot be read. */
    fun getSystemLanguageCode(): String {
        return try {
            // System resources follow the device setting, not any locale the app applies to its
            // own context; on API 24+ the first preferred locale is taken.
            val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Resources.getSystem().configuration.locales[0]
            } else {
                Resources.getSystem().configuration.locale
            }

            if (TextUtils.isEmpty(locale.language)) {
                AppContextHolder.getString(R.string.preference_language_default_value)
            } else {
                locale.language
            }
        } catch (e: Exception) {
            AppContextHolder.getString(R.string.preference_language_default_value)
        }
    }
}
