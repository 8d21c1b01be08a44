package com.ralvolio.translator

import androidx.activity.result.ActivityResultCallback
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.ralvolio.translator.module.debug.DebugActivity

/**
 * Each override casts dShowContext to a different type, so one instance serves only one role.
 */
class PermissionResultHandler2(@JvmField val dShowContext: Any?) :
    CallbackToFutureAdapter.Resolver<Void>, ActivityResultCallback<Map<String, Boolean>>, PermissionCallback {

    override fun handlePermissionResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>) {
        val activity = dShowContext as DebugActivity

        // The picker opens only when every permission is granted; any denial does nothing.
        if (allGranted) {
            val builder = MediaPickerLauncher.Builder()
            builder.context = activity
            builder.showCamera = false
            builder.maxCount = 20
            MediaPickerLauncher(builder).launch(DebugPickCallback(activity))
        }
    }

    override fun onActivityResult(grantResults: Map<String, Boolean>) {
        val permissionFragment = dShowContext as PermissionFragment
        val permissionBuilder = permissionFragment.permissionBuilder
        val task = permissionFragment.task
        // The result is ignored if the fragment has no builder or task.
        if (permissionBuilder != null && task != null) {
            // deniedPermissions is rebuilt from this result alone.
            permissionBuilder.deniedPermissions.clear()
            val list = ArrayList<String>()
            val list2 = ArrayList<String>()
            for ((key, granted) in grantResults) {
                if (granted) {
                    permissionBuilder.deniedPermissions.add(key)
                    permissionBuilder.permanentlyDeniedPermissions.remove(key)
                    permissionBuilder.rationalePermissions.remove(key)
                } else if (permissionFragment.shouldShowRequestPermissionRationale(key)) {
                    list.add(key)
                    permissionBuilder.permanentlyDeniedPermissions.add(key)
                } else {
                    list2.add(key)
                    permissionBuilder.rationalePermissions.add(key)
                    permissionBuilder.permanentlyDeniedPermissions.remove(key)
                }
            }
            // Copying into a new list lets the loop remove from permanentlyDeniedPermissions
            // without concurrent modification.
            val list3 = ArrayList<String>()
            list3.addAll(permissionBuilder.permanentlyDeniedPermissions)
            list3.addAll(permissionBuilder.rationalePermissions)
            // 结果之外已被授予的权限也算作通过
            for (s in list3) {
                if (Permission.hasPermission(permissionFragment.context, s)) {
                    permissionBuilder.permanentlyDeniedPermissions.remove(s)
                    permissionBuilder.deniedPermissions.add(s)
                }
            }
            if (permissionBuilder.deniedPermissions.size == permissionBuilder.normalPermissions.size) {
                task.finish()
            } else {
                task.finish()
            }
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any? {
        // Only valid when dShowContext is a Camera2CameraControl.
        return Camera2CameraControl.e(dShowContext as Camera2CameraControl, completer)
    }
}
