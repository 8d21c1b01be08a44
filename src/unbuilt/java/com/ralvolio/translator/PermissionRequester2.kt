/*
 * Splits requested permissions into normal and special sets for an activity or a fragment, and
 * wraps both in a PermissionResult. Membership in SpecialPermissions.all decides the set. The
 * device's SDK level together with the app's target SDK can move background location back to the
 * normal set. Both sets keep request order and drop duplicates.
 */
package com.ralvolio.translator

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ralvolio.translator.module.debug.DebugActivity

/**
 *    desc   : 权限申请辅助类
 */
internal class PermissionRequester2 {

    /** Activity 对象  */
    private var activity: FragmentActivity? = null

    /** Fragment 对象  */
    private var fragment: Fragment? = null

    constructor(activity: DebugActivity) {
        this.activity = activity
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    fun buildResult(vararg permission: String): PermissionResult {
        return buildResult(listOf(*permission))
    }

    private fun buildResult(permission: List<String>): PermissionResult {
        val normalPermissions: MutableSet<String> = LinkedHashSet()
        val dangerousPermissions: MutableSet<String> = LinkedHashSet()

        val osVersion = Build.VERSION.SDK_INT
        // Each constructor sets only one of activity or fragment, so the non-null assertion takes
        // whichever exists; the fragment path throws if the fragment is not attached to a context.
        val targetSdkVersion = if (activity != null) {
            activity!!.applicationInfo.targetSdkVersion
        } else {
            fragment!!.requireContext().applicationInfo.targetSdkVersion
        }

        for (p in permission) {
            if (p !in SpecialPermissions.all) {
                // 普通权限
                normalPermissions.add(p)
            } else {
                // 特殊权限
                dangerousPermissions.add(p)
            }
        }

        // Android 10，或 Android 11 且 targetSdk 低于 30 时，后台定位权限按普通权限申请
        if (dangerousPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            if (osVersion == Build.VERSION_CODES.Q ||
                    osVersion == Build.VERSION_CODES.R && targetSdkVersion < Build.VERSION_CODES.R) {
                dangerousPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                normalPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }

        return PermissionResult(activity, fragment, normalPermissions, dangerousPermissions)
    }
}
