// Stand-in for the maker's subscription library com.base.subscribe: keeps, per sku or timer tag, the time a
// product's countdown started (in SharedPreferences) and answers how long it has left. Intervals are hours.
package com.base.subscribe.manager

import android.content.Context
import android.content.SharedPreferences
import com.base.subscribe.SubInitManager

object ProductDownTimeManager {

    private const val PREFS_NAME = "sub_product_down_time"
    private const val HOUR_MILLIS = 3_600_000L

    private val prefs: SharedPreferences
        get() = SubInitManager.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The saved start time, or -1 when none is saved. */
    fun getStartTime(tag: String): Long = prefs.getLong(tag, -1L)

    fun saveStartTime(tag: String, time: Long) {
        prefs.edit().putLong(tag, time).apply()
    }

    fun resetStartTime(tag: String) {
        prefs.edit().remove(tag).apply()
    }

    /** Saves now as the start time unless one is saved already or the product has no countdown. */
    fun saveTimeInitIfNeed(tag: String, interval: Int) {
        if (interval > 0 && getStartTime(tag) == -1L) {
            saveStartTime(tag, System.currentTimeMillis())
        }
    }

    /** True when no countdown was started under the tag or it has run the interval out. */
    fun isTimeEnd(tag: String, interval: Int): Boolean = getAllRemainderTime(tag, interval) <= 0L

    /** Milliseconds left of the countdown started under the tag, 0 when none is running. */
    fun getAllRemainderTime(tag: String, interval: Int): Long {
        val start = getStartTime(tag)
        if (start == -1L) {
            return 0L
        }
        return (start + interval * HOUR_MILLIS - System.currentTimeMillis()).coerceAtLeast(0L)
    }
}
