/*
 * Handles the overlay (draw over other apps) step of a ChainTask2 permission chain. request calls
 * finish at once in three cases: the permission is not among the special permissions, the target
 * SDK is below M, or overlays are already allowed. Otherwise requestAgain gives the builder and
 * this task to the invisible fragment. The fragment then either launches the system overlay
 * settings screen or calls its own requestOverlayPermission.
 */
package com.ralvolio.translator

import android.Manifest.permission.SYSTEM_ALERT_WINDOW
import android.content.Intent
import android.net.Uri
import android.os.Build.VERSION_CODES.M
import android.provider.Settings

// 悬浮窗权限任务实现
class OverlayPermissionTask(permissionBuilder: PermissionRequester) : ChainTask2(permissionBuilder) {
     override fun request() {
        val overlayPerm = SYSTEM_ALERT_WINDOW
        if (overlayPerm in permissionBuilder.specialPermissions) {
            // API 22 及以下无需动态授权
            if(permissionBuilder.targetSdkVersion < M){
                // Below M the permission is added to the denied list and removed from the special
                // permissions before finish.
                permissionBuilder.deniedPermissions += overlayPerm
                permissionBuilder.specialPermissions.remove(overlayPerm)
                finish()
            } else {
                if (Settings.canDrawOverlays(permissionBuilder.activity)) {
                    finish()
                }else {
                    requestAgain(listOf(overlayPerm))
                }
            }
        }else {
            finish()
        }
    }


     override fun requestAgain(permissions: List<String>) {
        val overlayFragment = permissionBuilder.getInvisibleFragment()
        overlayFragment.permissionBuilder = permissionBuilder
        overlayFragment.task = this   // 传递任务引用
        // Checked again because requestAgain is public and can be called on its own. If overlays
        // are allowed by now, the fragment's requestOverlayPermission runs instead of opening
        // settings.
        if (!Settings.canDrawOverlays(overlayFragment.context)) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${overlayFragment.requireActivity().packageName}")
            )
            overlayFragment.overlayLauncher.launch(intent)
        } else {
            overlayFragment.requestOverlayPermission()
        }
    }
}
