/*
 * Handles the install-unknown-apps step of a permission chain built on ChainTask2 and
 * PermissionRequester. request() checks whether that permission was asked for and applies to this
 * device and target SDK, and every path ends in finish(). requestAgain() gives the builder and
 * this task to the invisible fragment, which routes the result back, then opens the system prompt.
 */
package com.ralvolio.translator

import android.content.Intent
import android.net.Uri
import android.os.Build

class ManageUnknownSourcesPermission(permissionBuilder: PermissionRequester): ChainTask2(permissionBuilder) {
    override fun requestAgain(permissions: List<String>) {
        val invisibleFragment = permissionBuilder.getInvisibleFragment()
        invisibleFragment.permissionBuilder = permissionBuilder
        invisibleFragment.task = this
        // From Android O this right is granted per app on a settings page, so the intent names
        // this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 跳转到“安装未知应用”设置页
            val intent = Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES")
            intent.data = Uri.parse("package:${invisibleFragment.requireActivity().packageName}")
            invisibleFragment.writeSettingsLauncher.launch(intent)
        } else {
            invisibleFragment.requestInstallPermission()
        }
    }

    override fun request() {
        if (permissionBuilder.specialPermissions.contains("android.permission.REQUEST_INSTALL_PACKAGES")
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && permissionBuilder.targetSdkVersion >= Build.VERSION_CODES.O) {
            if (permissionBuilder.activity.packageManager.canRequestPackageInstalls()) {
                finish()
                return
            }
            finish()
        } else {
            finish()
        }
    }


}
