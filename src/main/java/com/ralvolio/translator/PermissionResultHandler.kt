/*
 * Handles permission results for two screens, chosen by the constructor that built it. In mode 1,
 * for the document result activity, a full grant dismisses the permission dialog and starts the
 * download. A denied write-storage permission there opens an explanatory dialog. In mode 0, for
 * the camera fragment, the hint is hidden first. A grant then logs events and wires up the
 * preview, shoot button, flash toggle and orientation listener. Each denial is logged, and a
 * camera denial also shows a dialog.
 */
package com.ralvolio.translator

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment
import com.ralvolio.translator.module.document.DocTransResultActivity

class PermissionResultHandler : PermissionCallback {
    val owner: Any
    val fragment: Fragment
    /**
     * Set to 0 for the camera branch and 1 for the document branch. Owner is cast to the matching
     * type, so the two always agree when built through these constructors.
     */
    val mode: Int

    constructor(fragment: Fragment, activity: DocTransResultActivity) {
        owner = activity
        mode = 1
        this.fragment = fragment
    }

    constructor(owner: CameraTranslationFragment, fragment: PermissionDecDialog) {
        this.owner = owner
        this.mode = 0
        this.fragment = fragment
    }

    override fun onPermissionResult(allGranted: Boolean, grantedPermission: ArrayList<String>, deniedPermission: ArrayList<String>) {
        if (mode == 1) {
            val v = owner as DocTransResultActivity
            val im = DocTransResultActivity.DEFAULT_FLAG
            if (allGranted) {
                if (fragment is PermissionDecDialog) {
                    fragment.dismiss()
                }
                v.startDownload()
                return
            }
            // One dialog is built for each denied entry equal to WRITE_EXTERNAL_STORAGE. Other
            // denied permissions are ignored in this mode.
            for (i in deniedPermission) {
                if (TextUtils.equals(WRITE_EXTERNAL_STORAGE, i)) {
                    val dialog = DialogCallbacks(v)
                    // Both outcomes close the permission dialog; confirming also opens this app's
                    // system settings.
                    val fm = object : DialogCallbacks.DialogCallback {
                        override fun onConfirm() {
                            (fragment as? PermissionDecDialog)?.dismiss()
                            v.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", v.packageName, null)))
                        }

                        override fun onDismiss() {
                            (fragment as? PermissionDecDialog)?.dismiss()
                        }
                    }
                    dialog.callback = fm
                    // The title and description are set after show(), on the dialog that is
                    // already displayed.
                    dialog.show()
                    val string = AppContextHolder.getString(2131821261)
                    dialog.setName(string)
                    val string2 = AppContextHolder.getString(2131821279)
                    dialog.setDesc(string2)
                }
            }
            return
        }

        // Only mode 0 reaches this point. The hint is hidden whatever the outcome.
        val result = owner as CameraTranslationFragment
        val im = CameraTranslationFragment.DEFAULT_MODE
        result.binding?.panel?.hintText?.visibility = View.GONE
        if (allGranted) {
            val bundle = Bundle()
            bundle.putString("source_language", "system_popup")
            EventReporter.reportEventWithBundle(AppContextHolder.context, "camera_permission_request", bundle)
            EventReporter.reportEventWithBundle(AppContextHolder.context, "camera_permission_request_success", null)
            val dialog = fragment
            if (dialog is PermissionDecDialog) {
                dialog.dismiss()
            }
            val previewView = result.binding?.panel?.previewView
            // Posting runs the camera setup later on the preview view's thread rather than inside
            // this callback. The value 3 is handed to CameraRunnable as given.
            previewView?.post(CameraRunnable(result, previewView, 3))
            result.binding?.panel?.shootButton?.setOnClickListener(CameraClickListener(result))
            result.binding?.flashIcon?.let { ViewClickBinder.bind(it, FlashlightToggleClick(result)) }
            result.orientationListener?.enable()
            return
        }

        // Every denied entry reports a camera_permission_request event, tagged local_popup for
        // CAMERA and system_popup for anything else, so one result can log several events.
        for (i in deniedPermission) {
            if (TextUtils.equals(CAMERA, i)) {
                val bundle = Bundle()
                bundle.putString("source_language", "local_popup")
                EventReporter.reportEventWithBundle(AppContextHolder.context, "camera_permission_request", bundle)
                val activity = result.context
                // Without a context no dialog is shown, although the event has already been
                // reported.
                if (activity != null) {
                    val packageName = DialogCallbacks(activity)
                    // The callback receives the permission dialog, the fragment and the context,
                    // so either dialog button can act on all three.
                    val fm = DismissAndFinishCallback(fragment, result, activity)
                    packageName.callback = fm
                    packageName.show()
                    val string = AppContextHolder.getString(2131821119)
                    packageName.setName(string)
                    val string2 = AppContextHolder.getString(2131821278)
                    packageName.setDesc(string2)
                }
            } else {
                val bundle = Bundle()
                bundle.putString("source_language", "system_popup")
                EventReporter.reportEventWithBundle(AppContextHolder.context, "camera_permission_request", bundle)
            }
        }
    }
}
