/*
 * A permission-chain step for the all-files storage permission that works on the shared
 * PermissionRequester. The first pass always hands control on with finish(). The follow-up pass
 * links the requester's invisible fragment to this task. On Android 11 and later, when access is
 * still missing, it opens the system all-files access settings screen through the fragment's
 * installLauncher. In every other case it calls the fragment's requestAllFilesAccess.
 */
package com.ralvolio.translator

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.Settings

class ManageStorageAccessTask(permissionBuilder: PermissionRequester) : ChainTask2(permissionBuilder) {
    /**
     * 无论是否已获得全部文件访问权限，都直接进入下一个任务。
     */
    override fun request() {
        if (permissionBuilder.specialPermissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    finish()
                } else {
                    finish()
                }
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * 处理MANAGE_EXTERNAL_STORAGE权限的申请
     */
    override fun requestAgain(permissions: List<String>) {
        val fragment = permissionBuilder.getInvisibleFragment()
        // Both fields are set before anything is launched, so the fragment refers to this builder
        // and task for the request started below.
        fragment.permissionBuilder = permissionBuilder
        fragment.task = this
        // Environment.isExternalStorageManager exists only from API 30 (R), so the SDK check comes
        // first and short-circuits on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
            fragment.installLauncher.launch(intent)
        } else {
            fragment.requestAllFilesAccess()
        }
    }
}
