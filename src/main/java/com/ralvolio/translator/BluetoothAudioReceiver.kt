/*
 * Reacts to Bluetooth broadcasts by changing the state of the shared AsrAudioController and
 * reporting audio connects and disconnects to its callback. When a headset, hands-free or
 * headphone device connects over ACL, it switches the audio mode to communication and starts the
 * controller's SCO starter. SCO state updates then either end bluetooth mode or stop a lingering
 * SCO link, depending on controller.isBluetoothMode. The receiver and the controller share that
 * flag, plus isScoStarting and the audio manager.
 */
package com.ralvolio.translator

import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

/**
 * 监听蓝牙音频
 */
class BluetoothAudioReceiver(private val controller: AsrAudioController) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // The callback is read once per broadcast, so every branch below reports to the same
        // listener.
        val callback = controller.callback
        when (intent.action) {
            BluetoothDevice.ACTION_ACL_CONNECTED -> {
                // The !! throws if an ACL broadcast arrives without the device extra.
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)!!
                val bluetoothClass = device.bluetoothClass

                val deviceClass = bluetoothClass?.deviceClass
                // If the device has no Bluetooth class, deviceClass is null and the connect is
                // ignored, as it is for any class other than these three audio kinds.
                if (deviceClass != null &&
                    (deviceClass == BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET
                            || deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE
                            || deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES)
                ) {
                    // The mode is set to communication before isScoStarting is raised and the
                    // starter runs, so SCO begins with the call-style audio mode already in place.
                    controller.audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
                    controller.isScoStarting = true
                    controller.scoStarter.start()
                }
            }
            AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED -> {
                // Without the extra, the -1 default matches neither branch, so the broadcast is
                // dropped.
                val state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1)
                when (state) {
                    AudioManager.SCO_AUDIO_STATE_CONNECTED -> {
                        // When SCO connects, bluetooth mode is ended by calling reset() and then
                        // clearing the flag.
                        if (controller.isBluetoothMode) {
                            controller.reset()
                            controller.isBluetoothMode = false
                        }
                        callback.onBluetoothAudioConnected()
                    }
                    AudioManager.SCO_AUDIO_STATE_DISCONNECTED -> {
                        // While in bluetooth mode, SCO disconnects are not reported to the listener.
                        if (!controller.isBluetoothMode) {
                            val audioManager = controller.audioManager
                            if (audioManager.isBluetoothScoOn) {
                                // runCatching swallows any exception from stopping SCO, so the
                                // listener is still told about the disconnect.
                                runCatching { audioManager.stopBluetoothSco() }
                            }
                            callback.onBluetoothAudioDisconnected()
                        }
                    }
                }
            }
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                // An ACL disconnect resets the controller and reports to the listener regardless
                // of bluetooth mode.
                controller.reset()
                callback.onBluetoothAudioDisconnected()
            }
        }
    }
}
