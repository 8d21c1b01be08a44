package com.ralvolio.translator

/**
 * The app's general key-value store: the visitor open id and the page counters.
 */
object PrefsHolder : KeyValueStore() {

    const val KEY_DEVICE_OPEN_ID = "key_device_open_id"

    override fun getSpName(): String = "translator_prefs"
}
