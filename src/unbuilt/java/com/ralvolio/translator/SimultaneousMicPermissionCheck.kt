package com.ralvolio.translator

import android.Manifest
import android.os.Bundle
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment

class SimultaneousMicPermissionCheck(private val fragment: SimultaneousTranslationFragment) {

    fun check() {
        val hasPermission = IoUtil.hasPermission(fragment.context, Manifest.permission.RECORD_AUDIO)
        // With microphone access already granted, the flow moves straight on to the storage
        // permission check.
        if (hasPermission) {
            // 权限已经获取
            fragment.checkStoragePermission(fragment)
        } else {
            // Without it, a rationale dialog is shown first and the system request waits until the
            // user decides in it.
            PermissionDialog
                .newInstance(R.string.permission_content_microphone, R.string.permission_apply_microphone)
                .showIfNotShowing(fragment.childFragmentManager, MicPermissionDialogListener(fragment))
        }
    }

    class MicPermissionDialogListener(private val fragment: SimultaneousTranslationFragment) : PermissionDialog.PermissionDialogCallback {
        override fun onDecided(dialog: PermissionDialog) {
            // Runs on the main dispatcher of the app-wide scope
            CoroutineLauncher.launch(AppCoroutines.scope, AppCoroutines.context.plus(MainDispatcher.dispatcher), 0, {
                val bundle = Bundle()
                bundle.putString("function_type", "simultaneous_translator")
                // The analytics event is sent before the system request, whatever the user then
                // answers.
                Analytics.reportEventWithBundle(AppContext.getString, "microphone_permission_request", bundle)
                PermissionRequest(dialog).permissions(Manifest.permission.RECORD_AUDIO).request(ImageMediaPickerFragmentCallback(fragment, dialog))
            }, 2)
        }

    }
}
