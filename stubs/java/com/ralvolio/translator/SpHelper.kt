package com.ralvolio.translator

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Stand-in for the subscription library's preference helper (flattened into the app's package):
 * the app config that the library caches from its server. Nothing fetches one here, so until one
 * is stored there is none.
 */
object SpHelper {

    class AppConfig(val code: Int)

    @JvmStatic
    fun getPrefs(): SharedPreferences =
        AppContextHolder.context.getSharedPreferences("sub_sp", Context.MODE_PRIVATE)

    @JvmStatic
    fun getAppConfig(): AppConfig? =
        getPrefs().getString("key_app_config", null)?.let { Gson().fromJson(it, AppConfig::class.java) }
}
