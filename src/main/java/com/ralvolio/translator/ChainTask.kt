package com.ralvolio.translator

/**
 * One step of a permission request, as PermissionRequester and PermissionFragment drive it (see
 * ChainTask2, the base of every step).
 */
interface ChainTask {
    fun request()

    fun requestAgain(permissions: List<String>)

    fun finish()
}
