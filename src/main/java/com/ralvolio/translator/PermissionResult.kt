package com.ralvolio.translator

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * State for one permission request: the host activity, the callback, and the sets the request
 * tasks sort permissions into.
 */
class PermissionResult(
    activity: FragmentActivity?,
    val fragment: Fragment?,
    normalPermissions: LinkedHashSet<String>,
    specialPermissions: LinkedHashSet<String>
) {
    @JvmField
    var callback: PermissionCallback? = null
    /**
     * Stays -1 until startRequest saves the activity's requested orientation.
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
    val normalPermissions: Set<String> = normalPermissions
    @JvmField
    val specialPermissions: Set<String> = specialPermissions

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

    fun startRequest(callback: PermissionCallback) {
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
            append(ManifestCheckTask(this@PermissionResult))
            append(SpecialPermissionTask(this@PermissionResult))
            append(OverlayPermissionTask(this@PermissionResult))
            append(WriteSettingsPermissionTask(this@PermissionResult))
            append(ManageStorageAccessTask(this@PermissionResult))
            append(ManageUnknownSourcesPermission(this@PermissionResult))
        }
        queue.head?.run()
    }

    /**
     * Rebinds the shared helper fragment to this request and task before launching, so results
     * reach this chain task.
     */
    fun requestPermissions(permissions: Set<String>, chainTask: ChainTask) {
        getInvisibleFragment().apply {
            permissionBuilder = this@PermissionResult
            task = chainTask
        }.let { fragment ->
            fragment.multiplePermissionsLauncher.launch(permissions.toTypedArray())
        }
    }
}
