package com.ralvolio.translator

/** Receives the outcome of a PermissionRequester request. */
interface PermissionCallback {
    fun onPermissionResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>)
}
