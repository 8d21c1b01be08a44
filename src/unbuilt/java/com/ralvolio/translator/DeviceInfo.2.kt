package com.ralvolio.translator

import android.os.Build
import android.text.TextUtils
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R

abstract class DeviceInfo {
    companion object {
        @JvmField
        val appSettings = lazy { AppSettingsFactory.create() }
        @JvmField
        val networkClient = lazy { ScreenWidthProvider.INSTANCE }
        @JvmField
        val resourceProvider = lazy { DeviceModelProvider.INSTANCE }
        @JvmField
        val database = lazy { DatabaseFactory.create() }
        @JvmField
        val analytics = lazy { AnalyticsFactory.create() }
        @JvmField
        val themeManager = lazy { DisplayDensityProvider.instance }
        @JvmField
        val imageLoader = lazy { PhoneLoginParamsProvider.INSTANCE }
        @JvmField
        val cacheManager = lazy { PhoneLoginParamsProvider3.INSTANCE }
        @JvmField
        val logger = lazy { PhoneLoginParamsProvider2.INSTANCE }
        @JvmField
        val preferenceStore = lazy { PreferenceStoreFactory.create() }
        @JvmField
        val apiService = lazy { LoginParamsProvider.instance }
        /**
         * Read once when the companion initializes, unlike the lazy entries, which are built on
         * first value access.
         */
        @JvmField
        val sdkVersion = Build.VERSION.SDK_INT.toString()
        @JvmField
        val osName = "android"
        @JvmField
        val translator = lazy { SimOperatorProvider.INSTANCE }
        @JvmField
        val clock = lazy { ClockFactory.create() }
        @JvmField
        val fileStorage = lazy { ConfigValueProvider.INSTANCE }
        /**
         * Read eagerly, so PhoneLoginHelper params must be available before DeviceInfo is first
         * touched.
         */
        @JvmField
        val phoneLoginAppId = PhoneLoginHelper.getParams().appId

        @JvmStatic
        fun getCurrentLanguageName(): String {
            // Stays "English" when no entry among the first 29 matches.
            var languageName = "English"
            val currentLanguage = LocaleStrings.getStringRes(R.string.pl_current_language)
            val languages = LocaleStrings.languages
            // Only the first 29 entries of the language table are checked
            for (index in 0 until 29) {
                val language = languages[index]
                // Columns 1 and 2 are concatenated and compared with the current-language string,
                // e.g. "pt" and "BR" match "ptBR" and yield "pt-BR".
                if (TextUtils.equals(language[1] + language[2], currentLanguage)) {
                    // An empty column 2 yields column 1 alone.
                    languageName = if (TextUtils.isEmpty(language[2])) {
                        language[1] as String
                    } else {
                        "${language[1]}-${language[2]}"
                    }
                    break
                }
            }
            return languageName
        }
    }
}
