package com.ralvolio.translator

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * 权限申请辅助类: PermissionRequester(fragment or activity).permissions(...).request(callback).
 * It holds the state of one permission request: the host activity, the callback, and the sets the
 * request tasks sort permissions into.
 */
class PermissionRequester private constructor(
    activity: FragmentActivity?,
    val fragment: Fragment?
) {
    constructor(activity: FragmentActivity) : this(activity, null)

    constructor(fragment: Fragment) : this(null, fragment)

    @JvmField
    var callback: PermissionCallback? = null
    /**
     * Stays -1 until request saves the activity's requested orientation.
     */
    var originalOrientation: Int = -1
    @JvmField
    val grantedPermissions = LinkedHashSet<String>()
    @JvmField
    val deniedPermissions = LinkedHashSet<String>()
    @JvmField
    val permanentlyDeniedPermissions = LinkedHashSet<String>()
    @JvmField
    val rationalePermissions = LinkedHashSet<String>()
    @JvmField
    val pendingPermissions = LinkedHashSet<String>()

    /**
     * Reading this throws if neither an activity nor a fragment was passed.
     */
    lateinit var activity: FragmentActivity

    @JvmField
    val normalPermissions = LinkedHashSet<String>()
    @JvmField
    val specialPermissions = LinkedHashSet<String>()

    init {
        if (activity != null) {
            this.activity = activity
        }
        // An explicit activity wins over the fragment's activity.
        if (activity == null && fragment != null) {
            this.activity = fragment.requireActivity()
        }
    }

    /**
     * Uses the fragment's child manager when a fragment is given, so the helper fragment is
     * attached under it.
     */
    val fragmentManager: FragmentManager
        get() = fragment?.childFragmentManager ?: activity.supportFragmentManager

    val targetSdkVersion: Int
        get() = activity.applicationInfo.targetSdkVersion

    /**
     * Splits the requested permissions into normal and special sets, keeping request order and
     * dropping duplicates.
     */
    fun permissions(vararg permission: String): PermissionRequester {
        val osVersion = Build.VERSION.SDK_INT
        for (p in permission) {
            if (p !in SpecialPermissions.all) {
                // 普通权限
                normalPermissions.add(p)
            } else {
                // 特殊权限
                specialPermissions.add(p)
            }
        }
        // Android 10，或 Android 11 且 targetSdk 低于 30 时，后台定位权限按普通权限申请
        if (specialPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            if (osVersion == Build.VERSION_CODES.Q ||
                osVersion == Build.VERSION_CODES.R && targetSdkVersion < Build.VERSION_CODES.R) {
                // Moving the permission keeps it in exactly one of the two sets.
                specialPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                normalPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }
        return this
    }

    fun getInvisibleFragment(): PermissionFragment {
        // Reuses the tagged helper fragment, so repeated requests never add a second one.
        val existing = fragmentManager.findFragmentByTag("InvisibleFragment")
        return if (existing != null) existing as PermissionFragment
        else PermissionFragment().also {
            val manager = fragmentManager
            val transaction = manager.beginTransaction()
            transaction.add(it, "InvisibleFragment")
            // Commits synchronously, so the fragment is attached before its launcher is used. It
            // does not throw after state is saved.
            transaction.commitNowAllowingStateLoss()
        }
    }

    fun request(callback: PermissionCallback) {
        this.callback = callback
        this.originalOrientation = activity.requestedOrientation
        // Keeps rotation inside the current orientation while requests run. Other configuration
        // values leave it unchanged.
        when (activity.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            Configuration.ORIENTATION_LANDSCAPE -> activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
        // Tasks are appended in this order, and only the head is started here.
        val queue = TaskQueue2().apply {
            append(ManifestCheckTask(this@PermissionRequester))
            append(SpecialPermissionTask(this@PermissionRequester))
            append(OverlayPermissionTask(this@PermissionRequester))
            append(WriteSettingsPermissionTask(this@PermissionRequester))
            append(ManageStorageAccessTask(this@PermissionRequester))
            append(ManageUnknownSourcesPermission(this@PermissionRequester))
        }
        queue.head?.request()
    }

    /**
     * Ends the request once the last task has finished: the orientation is restored and the
     * callback gets every requested permission as granted or denied, by its state now.
     */
    fun finishRequest() {
        activity.requestedOrientation = originalOrientation
        val granted = ArrayList<String>()
        val denied = ArrayList<String>()
        for (permission in normalPermissions + specialPermissions) {
            if (Permission.hasPermission(activity, permission)) granted.add(permission) else denied.add(permission)
        }
        callback?.onPermissionResult(denied.isEmpty(), granted, denied)
    }

    /**
     * Rebinds the shared helper fragment to this request and task before launching, so results
     * reach this chain task.
     */
    fun requestPermissions(permissions: Set<String>, chainTask: ChainTask) {
        getInvisibleFragment().apply {
            permissionBuilder = this@PermissionRequester
            task = chainTask
        }.let { fragment ->
            fragment.multiplePermissionsLauncher.launch(permissions.toTypedArray())
        }
    }
}
