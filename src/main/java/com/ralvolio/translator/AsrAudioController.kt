package com.ralvolio.translator

import android.content.Context
import android.media.AudioManager
import com.youdao.ydasr.AsrManager

class AsrAudioController(val context: Context, callback: AsrManager.b) {

    val callback: AudioRouteListener = callback
    val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val timeoutTimer = BluetoothScoTimer(this)
    val focusListener = BluetoothAudioReceiver(this)

    var enabled = false
    var started = false
    var ducking = false

    /**
     * The timer is cancelled only when enabled. The audio mode is always restored to normal, even
     * if it was never enabled.
     */
    fun release() {
        if (enabled) {
            enabled = false
            timeoutTimer.cancel()
        }
        audioManager.mode = AudioManager.MODE_NORMAL
    }
}
