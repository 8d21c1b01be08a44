package com.ralvolio.translator

/**
 * Told by AsrAudioController when a Bluetooth headset's SCO audio comes or goes.
 */
interface AudioRouteListener {
    fun onBluetoothAudioConnected()
    fun onBluetoothAudioDisconnected()
}
