/*
 * Every typed getter and setter goes through prefs(), which opens the subclass's file from the
 * app-wide context, and each setter writes through its own editor with apply.
 */
package com.ralvolio.translator

import android.content.Context
import android.content.SharedPreferences

/**
 * Base of the app's key-value stores. Each subclass names its own SharedPreferences file.
 */
abstract class KeyValueStore {

    abstract fun getSpName(): String

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    fun prefs(): SharedPreferences =
        AppContextHolder.context.getSharedPreferences(getSpName(), Context.MODE_PRIVATE)

    /**
     * The platform getString is nullable, so the elvis keeps the non-null return type; a missing
     * key already yields defValue.
     */
    fun getString(key: String, defValue: String): String = prefs().getString(key, defValue) ?: defValue

    fun putString(key: String, value: String?) = prefs().edit().putString(key, value).apply()

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs().getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) = prefs().edit().putBoolean(key, value).apply()

    fun getInt(key: String, defValue: Int): Int = prefs().getInt(key, defValue)

    fun putInt(key: String, value: Int) = prefs().edit().putInt(key, value).apply()

    fun getLong(key: String, defValue: Long): Long = prefs().getLong(key, defValue)

    fun putLong(key: String, value: Long) = prefs().edit().putLong(key, value).apply()

    fun getFloat(key: String, defValue: Float): Float = prefs().getFloat(key, defValue)

    fun putFloat(key: String, value: Float) = prefs().edit().putFloat(key, value).apply()

    /** Stores the value under its own type; null removes the key. */
    fun put(key: String, value: Any?) {
        val editor = prefs().edit()
        // Int is tested before Long, so 5 is stored as an int and reading it with getLong throws
        // ClassCastException; other types fall to toString, so 1.5 as a Double becomes "1.5".
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}
