package com.ralvolio.translator

import android.content.Context
import android.media.AudioManager

/**
 * Routes recording through a Bluetooth headset's SCO link while AsrManager runs. isStarted means
 * bluetoothReceiver is registered; isScoStarting means scoStarter is still trying to start SCO.
 */
class AsrAudioController(val context: Context, val callback: AudioRouteListener) {

    val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val scoStarter = BluetoothScoTimer(this)
    val bluetoothReceiver = BluetoothAudioReceiver(this)

    var isStarted = false
    var isScoStarting = false
    var isBluetoothMode = false

    /**
     * The timer is cancelled only while it runs. The audio mode is always restored to normal, even
     * if it was never changed.
     */
    fun reset() {
        if (isScoStarting) {
            isScoStarting = false
            scoStarter.cancel()
        }
        audioManager.mode = AudioManager.MODE_NORMAL
    }
}
