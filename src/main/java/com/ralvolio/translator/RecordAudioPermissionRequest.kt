/*
 * Gates voice translation on the microphone permission. If RECORD_AUDIO is already granted, the
 * fragment continues at once. Otherwise an explanation dialog is shown, and only after the user
 * decides in it does the code report an analytics event and start the system permission request,
 * which passes its result to VoicePermissionCallback.
 */
package com.ralvolio.translator

import android.Manifest
import android.os.Bundle
import com.ralvolio.translator.module.voice.VoiceTranslationFragment
import kotlinx.coroutines.launch

/** 触发 RECORD_AUDIO 权限申请：已有权限则直接继续，否则先弹 PermissionDecDialog 说明，确认后再走权限流程 */
class RecordAudioPermissionRequest(private val fragment: VoiceTranslationFragment) : suspend () -> Unit {

    override suspend fun invoke() {
        // The early return skips the dialog entirely; requestPermissionFor receives the fragment
        // as both receiver and argument.
        if (Permission.hasPermission(fragment.context, Manifest.permission.RECORD_AUDIO)) {
            fragment.requestPermissionFor(fragment)
            return
        }
        val dialog = PermissionDecDialog.Factory.newInstance(
            R.string.ssfyj_app_ts_record_perm_title, R.string.ssfyj_app_ts_record_perm_info
        )
        dialog.showIfNotShowing(fragment.childFragmentManager, ConfirmDialogListener(fragment))
    }

    private class ConfirmDialogListener(private val fragment: VoiceTranslationFragment) :
        PermissionDecDialog.Callback {
        override fun onDecided(permissionDialog: PermissionDecDialog) {
            // Runs on the main dispatcher of the app-wide scope.
            AppScopes.appScope.launch {
                // The event is reported before the permission request starts, so it is logged
                // whatever the user answers.
                EventReporter.reportEventWithBundle(
                    AppContextHolder.context,
                    "microphone_permission_request",
                    Bundle().apply {
                        putString("function_type", "voice_translator")
                    }
                )
                // The requester is built from the dialog, and the same dialog goes to the
                // callback, so the outcome is tied back to that dialog.
                PermissionRequester(permissionDialog)
                    .permissions(Manifest.permission.RECORD_AUDIO)
                    .request(VoicePermissionCallback(fragment, permissionDialog))
            }
        }
    }
}
