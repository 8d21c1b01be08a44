/*
 * Handles the microphone permission result for simultaneous translation. On a full grant it
 * reports success, then either starts the recorder or goes through the storage permission first. A
 * denial that includes RECORD_AUDIO shows the permission dialog.
 */
package com.ralvolio.translator

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment

/**
 * The result of the microphone request started from SimultaneousMicPermissionCheck; host is the
 * fragment that asked (the rationale dialog).
 */
class SimultaneousPermissionCallback(
    private val fragment: SimultaneousTranslationFragment,
    private val host: Fragment
) : PermissionCallback {

    override fun onPermissionResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>) {
        if (allGranted) {
            val bundle = Bundle()
            bundle.putString("function_type", "simultaneous_translator")
            EventReporter.reportEventWithBundle(AppContextHolder.context, "microphone_permission_request_success", bundle)
            // Storage is checked before anything starts; without it, control goes to
            // runWithStoragePermission instead of initializing the recorder.
            if (Permission.hasPermission(host.context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                // Only a host that is a PermissionDecDialog is dismissed; any other host stays
                // open.
                if (host is PermissionDecDialog) {
                    host.dismiss()
                }
                val activity = fragment.activity
                // The recorder needs an attached activity; if the fragment is detached, nothing is
                // started.
                if (activity != null) {
                    fragment.getRecorder().initialize(activity)
                }
            } else {
                fragment.runWithStoragePermission(host)
            }
        } else if (deniedList.contains("android.permission.RECORD_AUDIO")) {
            fragment.showPermissionDialog(host, "RECORD_AUDIO")
        }
    }
}
