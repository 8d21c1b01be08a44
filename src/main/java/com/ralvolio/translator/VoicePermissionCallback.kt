package com.ralvolio.translator

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvolio.translator.module.voice.VoiceTranslationFragment

/**
 * The result of the microphone request started from RecordAudioPermissionRequest; host is the
 * fragment that asked (the explanation dialog). With storage access too the recognizer is
 * prepared, otherwise storage is asked for next.
 */
class VoicePermissionCallback(
    private val fragment: VoiceTranslationFragment,
    private val host: Fragment
) : PermissionCallback {

    override fun onPermissionResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>) {
        if (allGranted) {
            val bundle = Bundle()
            bundle.putString("function_type", "voice_translator")
            EventReporter.reportEventWithBundle(AppContextHolder.context, "microphone_permission_request_success", bundle)
            if (Permission.hasPermission(host.context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                if (host is PermissionDecDialog) {
                    host.dismiss()
                }
                fragment.activity?.let { fragment.ttsPlayer.initialize(it) }
            } else {
                fragment.requestPermissionFor(host)
            }
        } else if (deniedList.contains("android.permission.RECORD_AUDIO")) {
            fragment.showPermissionDialog(host, "RECORD_AUDIO")
        }
    }
}
