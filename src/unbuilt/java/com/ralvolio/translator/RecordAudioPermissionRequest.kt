package com.ralvolio.translator

import android.Manifest
import android.os.Bundle
import com.ralvolio.translator.module.voice.VoiceTranslationFragment

/** 触发 RECORD_AUDIO 权限申请：已有权限则直接继续，否则先弹 PermissionDialog 说明，确认后再走权限流程 */
class RecordAudioPermissionRequest(private val fragment: VoiceTranslationFragment) : suspend () -> Unit {

    override suspend fun invoke() {
        // When RECORD_AUDIO is already granted, the explanation dialog is skipped and the fragment
        // goes straight into its permission flow.
        if (IoUtil.hasPermission(fragment.context, Manifest.permission.RECORD_AUDIO)) {
            fragment.requestPermissionFor(fragment)
            return
        }
        val dialog = PermissionDialog.Factory.newInstance(
            R.string.permission_mircophone_title, R.string.permission_mircophone_message
        )
        // showIfNotShowing keeps repeated triggers from stacking a second dialog. The listener
        // acts only once the user decides.
        dialog.showIfNotShowing(fragment.childFragmentManager, ConfirmDialogListener(fragment))
    }

    private class ConfirmDialogListener(private val fragment: VoiceTranslationFragment) :
        PermissionDialog.Callback {
        override fun onDecided(permissionDialog: PermissionDialog) {
            ie.e(
                CoroutineConfig.scope,
                CoroutineConfig.exceptionHandler + rm0.a,
                0,
                RecordAudioPermissionCoroutine(fragment, permissionDialog),
                2
            )
        }
    }

    /** 上报埋点后申请 RECORD_AUDIO 权限 */
    private class RecordAudioPermissionCoroutine(
        private val fragment: VoiceTranslationFragment,
        private val dialog: PermissionDialog
    ) : suspend (wp) -> Unit {

        override suspend fun invoke(scope: wp) {
            // The event is sent before the request is made, so it counts every request started
            // from the dialog, whether or not it is granted.
            Analytics.reportEventWithBundle(
                AppContext.getString,
                "microphone_permission_request",
                Bundle().apply {
                    putString("function_type", "voice_translator")
                }
            )
            val wrapper = PermissionRequester(dialog)
            wrapper.permissions(Manifest.permission.RECORD_AUDIO)
                .request(InsetsListener(fragment, dialog))
        }
    }
}
