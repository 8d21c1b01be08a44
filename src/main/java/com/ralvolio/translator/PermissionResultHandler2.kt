/*
 * Serves two callback roles. In the debug activity, once permissions are granted it opens a media
 * picker. For the permission fragment, it sorts each result of a multi-permission request into the
 * builder's granted, denied and permanently-denied sets, rechecks the leftover denials against the
 * system, and then finishes the task.
 */
package com.ralvolio.translator

import androidx.activity.result.ActivityResultCallback
import com.ralvolio.translator.module.debug.DebugActivity

/**
 * Each override casts target to a different type, so one instance serves only one role.
 */
class PermissionResultHandler2(@JvmField val target: Any?) :
    ActivityResultCallback<Map<String, Boolean>>, PermissionCallback {

    override fun onPermissionResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>) {
        val activity = target as DebugActivity

        // If any permission was refused, no picker opens.
        if (allGranted) {
            val builder = MediaPickerLauncher.PickerOptions()
            builder.context = activity
            builder.showCamera = false
            // The picker hides the camera entry and allows up to 20 items.
            builder.maxCount = 20
            MediaPickerLauncher(builder).pick(DebugImagePickListener(activity))
        }
    }

    override fun onActivityResult(grantResults: Map<String, Boolean>) {
        val permissionFragment = target as PermissionFragment
        // Without both a builder and a task, nothing is updated and the task is not finished.
        if (permissionFragment.hasBuilderAndTask()) {
            val permissionBuilder = permissionFragment.permissionBuilder
            val task = permissionFragment.task
            // grantedPermissions is rebuilt from this result alone.
            permissionBuilder.grantedPermissions.clear()
            val list = ArrayList<String>()
            val list2 = ArrayList<String>()
            for ((key, granted) in grantResults) {
                if (granted) {
                    permissionBuilder.grantedPermissions.add(key)
                    permissionBuilder.deniedPermissions.remove(key)
                    permissionBuilder.permanentlyDeniedPermissions.remove(key)
                } else if (permissionFragment.shouldShowRequestPermissionRationale(key)) {
                    list.add(key)
                    permissionBuilder.deniedPermissions.add(key)
                } else {
                    list2.add(key)
                    permissionBuilder.permanentlyDeniedPermissions.add(key)
                    permissionBuilder.deniedPermissions.remove(key)
                }
            }
            // Copying into a new list lets the loop remove from deniedPermissions without
            // concurrent modification.
            val list3 = ArrayList<String>()
            list3.addAll(permissionBuilder.deniedPermissions)
            list3.addAll(permissionBuilder.permanentlyDeniedPermissions)
            // 结果之外已被授予的权限也算作通过
            for (s in list3) {
                if (Permission.hasPermission(permissionFragment.context, s)) {
                    permissionBuilder.deniedPermissions.remove(s)
                    permissionBuilder.grantedPermissions.add(s)
                }
            }
            // Finishing comes last, so the task sees the merged sets.
            task.finish()
        }
    }
}
