/*
 * First step of a permission request chain: it checks each normal permission now and either
 * finishes or hands the missing ones to the requester.
 */
package com.ralvolio.translator

/** The step for the normal (runtime) permissions: asks for those not yet granted. */
class ManifestCheckTask(permissionBuilder: PermissionRequester) : ChainTask2(permissionBuilder) {
    override fun request() {
        val missing = permissionBuilder.normalPermissions.filterNot { Permission.hasPermission(permissionBuilder.activity, it) }
        // An empty normal set also finishes at once.
        if (missing.isEmpty()) {
            permissionBuilder.grantedPermissions.addAll(permissionBuilder.normalPermissions)
            finish()
        } else {
            requestAgain(missing)
        }
    }

    override fun requestAgain(permissions: List<String>) {
        permissionBuilder.requestPermissions(permissions.toSet(), this)
    }
}
