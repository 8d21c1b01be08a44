// Stand-in for the maker's subscription library com.base.subscribe: splits a remaining time into two-digit
// hours, minutes and seconds.
package com.base.subscribe.utils

object CountDownTimeUtils {

    /** 3_725_000 ms gives ["01", "02", "05"]; hours may exceed 24. */
    @JvmStatic
    fun getCountDownTime(millis: Long): List<String> {
        val totalSeconds = millis.coerceAtLeast(0L) / 1000L
        val hours = totalSeconds / 3600L
        val minutes = totalSeconds % 3600L / 60L
        val seconds = totalSeconds % 60L
        return listOf(hours, minutes, seconds).map { it.toString().padStart(2, '0') }
    }
}
