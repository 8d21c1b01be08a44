package com.ralvolio.translator

/**
 * The app's configuration store: floating-ball settings, the version tag of the cached language
 * list, the last clipboard text and the personalised-recommendation switch.
 */
class AppConfigSp : KeyValueStore() {

    override fun getSpName(): String = "AppConfigSp"

    /** The version the cached language list was loaded for; "-1" when none was cached. */
    fun getCurrentVersionTag(): String = getString("key_app_current_version_tag", "-1")

    companion object {
        @JvmStatic
        val instance: AppConfigSp by lazy { AppConfigSp() }
    }
}
