package com.ralvolio.translator

import android.Manifest

/** The step for the background location permission, asked for on its own after the others. */
class SpecialPermissionTask(permissionBuilder: PermissionRequester) : ChainTask2(permissionBuilder) {
    override fun request() {
        val permission = Manifest.permission.ACCESS_BACKGROUND_LOCATION
        if (permission in permissionBuilder.specialPermissions && !Permission.hasPermission(permissionBuilder.activity, permission)) {
            requestAgain(listOf(permission))
        } else {
            finish()
        }
    }

    override fun requestAgain(permissions: List<String>) {
        permissionBuilder.requestPermissions(permissions.toSet(), this)
    }
}
