/*
 * Handles the write-system-settings step of a permission request chain. request ends the step at
 * once when the permission was not asked for, is already granted, or the target SDK is below 23.
 * Otherwise, requestAgain hands off to an invisible fragment, which either opens the system
 * settings page or continues the request.
 */
package com.ralvolio.translator

import android.content.Intent
import android.net.Uri
import android.provider.Settings

internal class WriteSettingsPermissionTask(permissionBuilder: PermissionRequester) : ChainTask2(permissionBuilder) {
    override fun requestAgain(permissions: List<String>) {
        val invisibleFragment = permissionBuilder.getInvisibleFragment()
        // The fragment receives the builder and this task before anything is launched, so its
        // result handling can report back to this step.
        invisibleFragment.permissionBuilder = this.permissionBuilder
        invisibleFragment.task = this

        if (!Settings.System.canWrite(invisibleFragment.context)) {
            val intent = Intent("android.settings.action.MANAGE_WRITE_SETTINGS")
            intent.setData(
                Uri.parse("package:" + invisibleFragment.requireActivity().getPackageName())
            )
            invisibleFragment.allFilesLauncher.launch(intent)
        } else {
            invisibleFragment.requestWriteSettings()
        }
    }

    override fun request() {
        if (permissionBuilder.specialPermissions.contains("android.permission.WRITE_SETTINGS")) {
            if (permissionBuilder.targetSdkVersion >= 23) {
                if (Settings.System.canWrite(permissionBuilder.activity)) {
                    finish()
                } else {
                    requestAgain(listOf("android.permission.WRITE_SETTINGS"))
                }
            } else {
                // Below SDK 23, the permission is moved from the special list to the denied list
                // before the step finishes.
                val deniedPermissions = permissionBuilder.deniedPermissions
                val specialPermissions = permissionBuilder.specialPermissions
                deniedPermissions.add("android.permission.WRITE_SETTINGS")
                specialPermissions.remove("android.permission.WRITE_SETTINGS")
                finish()
            }
        } else {
            finish()
        }
    }
}
