package com.ralvolio.translator

import android.content.Context
import android.text.TextUtils

object PhonePrivacyInfoSp : KeyValueStore() {

    private const val KEY_ANDROID_ID = "key_android_id"

    /**
     * Empty means not yet loaded in this process.
     */
    private var androidId = ""

    override fun getSpName(): String {
        return "PhonePrivacyInfo"
    }

    /**
     * The synchronized method is used to ensure that only one thread
     * can access the resource at a given point in time.
     */
    @Synchronized
    fun getOrCreateAndroidId(context: Context): String {
        // Reads storage only once per process; a stored "-1" or empty value counts as missing, so
        // the device id is fetched and saved.
        if (TextUtils.isEmpty(androidId)) {
            androidId = getString(KEY_ANDROID_ID, "-1")
            if ("-1" == androidId || TextUtils.isEmpty(androidId)) {
                val currentId = DeviceInfoUtils.getAndroidId(context) ?: ""
                androidId = currentId
                putString(KEY_ANDROID_ID, currentId)
            }
        }
        return androidId
    }
}
