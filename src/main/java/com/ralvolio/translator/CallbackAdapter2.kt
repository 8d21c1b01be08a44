/*
 * Adapts one stored object to two callback roles. As an activity-result callback, it treats param
 * as a PermissionFragment and asks it to request all-files access. As a window-insets listener, it
 * applies the top system inset to param's layout params. curIndex only chooses the inset branch,
 * so param must be the type the registered callback expects or the cast throws.
 */
package com.ralvolio.translator

import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * One class serves two callback interfaces; curIndex matters only for window insets.
 */
class CallbackAdapter2(private val param: Any, private val curIndex: Int) : OnApplyWindowInsetsListener, ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val fragment = param as PermissionFragment
        fragment.requestAllFilesAccess()
    }


    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // With curIndex 2, the inset becomes a ConstraintLayout's top margin. Any other value sets
        // the view's height to the inset, so a 63 px inset gives a 63 px tall bar.
        when (curIndex) {
            2 -> {
                val layout = param as ConstraintLayout
                val lp = layout.layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = insets.systemWindowInsetTop
                // Reassigning the params requests a new layout, so the changed margin takes
                // effect.
                layout.layoutParams = lp

                // 返回 insets 给系统继续分发
                return insets
            }

            else -> {
                val view = param as View
                // 设置高度为状态栏高度
                val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                lp.height = insets.systemWindowInsetTop
                view.layoutParams = lp

                // 返回 insets 给系统继续分发
                return insets
            }
        }
    }
}
