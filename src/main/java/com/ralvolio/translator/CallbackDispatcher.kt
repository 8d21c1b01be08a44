/*
 * Turns a target object into a permission-result callback or a window-insets listener. On the
 * permission path, a granted background-location permission is removed from all three of the
 * fragment's permission collections. The fragment's task is then finished whether or not it was
 * granted. On the insets path, a view's height or top padding is set from the top inset, and the
 * insets are returned unchanged.
 */
package com.ralvolio.translator

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * A single class serves two callback roles. type picks the branch, and target must match that
 * branch's type.
 */
class CallbackDispatcher(private val target: Any, private val type: Int) :
    ActivityResultCallback<Boolean>,
    OnApplyWindowInsetsListener {

    /**
     * This method never reads type and always casts target to PermissionFragment, so any other
     * target throws ClassCastException.
     */
    override fun onActivityResult(granted: Boolean) {
        val fragment = target as PermissionFragment
        // Reading either lateinit field while it is unset would throw. If either is unset, the
        // result is dropped and the task is not finished.
        if (fragment.hasBuilderAndTask()) {
            if (granted) {
                // Once the permission is granted, it must no longer count as denied, permanently
                // denied or needing rationale.
                fragment.permissionBuilder.deniedPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                fragment.permissionBuilder.permanentlyDeniedPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                fragment.permissionBuilder.rationalePermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                fragment.task.finish()
            } else {
                fragment.shouldShowRequestPermissionRationale("android.permission.ACCESS_BACKGROUND_LOCATION")
                fragment.task.finish()
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (type) {
            // Type 3 makes the view exactly as tall as the top inset: a 72px inset gives a
            // 72px-tall view. The view's layoutParams must be MarginLayoutParams, and reassigning
            // them applies the new height.
            3 -> {
                val view = target as View
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.height = insets.systemWindowInsetTop
                view.layoutParams = layoutParams
                return insets
            }
            else -> {
                // Every other type pads only the top by the status-bar inset and sets the left,
                // right and bottom padding to zero.
                val layout = target as FrameLayout
                layout.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0)
                return insets
            }
        }
    }
}
