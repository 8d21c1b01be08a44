/*
 * Checks the record-audio permission before simultaneous translation starts. If it is granted,
 * control goes straight to the fragment's storage-permission step. Otherwise an explanation dialog
 * is shown, unless one is already showing. Once the user decides, its listener reports an
 * analytics event and requests the microphone permission, with the result handled by
 * SimultaneousPermissionCallback.
 */
package com.ralvolio.translator

import android.Manifest
import android.os.Bundle
import kotlinx.coroutines.launch
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment

class SimultaneousMicPermissionCheck(private val fragment: SimultaneousTranslationFragment) {

    fun check() {
        val hasPermission = Permission.hasPermission(fragment.context, Manifest.permission.RECORD_AUDIO)
        if (hasPermission) {
            // 权限已经获取
            fragment.runWithStoragePermission(fragment)
        } else {
            PermissionDecDialog.Factory
                .newInstance(R.string.ssfyj_app_ts_record_perm_title, R.string.ssfyj_app_ts_record_perm_info)
                .showIfNotShowing(fragment.childFragmentManager, MicPermissionDialogListener(fragment))
        }
    }

    class MicPermissionDialogListener(private val fragment: SimultaneousTranslationFragment) : PermissionDecDialog.Callback {
        override fun onDecided(dialog: PermissionDecDialog) {
            // Runs on the main dispatcher of the app-wide scope
            AppScopes.appScope.launch {
                val bundle = Bundle()
                // The event is reported before the request is made, so it is recorded whatever the
                // user answers.
                bundle.putString("function_type", "simultaneous_translator")
                EventReporter.reportEventWithBundle(AppContextHolder.context, "microphone_permission_request", bundle)
                PermissionRequester(dialog).permissions(Manifest.permission.RECORD_AUDIO)
                    .request(SimultaneousPermissionCallback(fragment, dialog))
            }
        }
    }
}
