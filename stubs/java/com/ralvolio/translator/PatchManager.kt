package com.ralvolio.translator

import android.content.Context
import android.util.Log

/**
 * Stand-in for the anti-fraud SDK the app starts (its service can't be had here): it keeps the
 * device id and channel it was started with.
 */
object PatchManager {

    var deviceId: String? = null
        private set
    var channel: String? = null
        private set

    @JvmStatic
    fun initialize(context: Context, deviceId: String, channel: String) {
        this.deviceId = deviceId
        this.channel = channel
        Log.i("PatchManager", "started for $channel")
    }
}
