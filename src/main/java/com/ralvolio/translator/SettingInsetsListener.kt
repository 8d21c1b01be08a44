package com.ralvolio.translator

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.ralvolio.translator.module.setting.SettingActivity

/**
 * Pads the settings title bar below the status bar and gives the status-bar placeholder its height.
 * first is the SettingActivity and second the placeholder View; mismatched arguments throw
 * ClassCastException.
 */
class SettingInsetsListener(val first: Any, val second: Any) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val activity: SettingActivity = first as SettingActivity
        val tempStatueBar: View = second as View
        val binding: MainLayoutBinding? = activity.binding
        if (binding != null) {
            val titleBar: View? = binding.titleBar
            // The title bar's top padding and the placeholder's height both take the status-bar
            // inset. Other padding is kept.
            val top: Int = windowInsets.getSystemWindowInsetTop()
            titleBar?.setPadding(titleBar.paddingLeft, top, titleBar.paddingRight, titleBar.paddingBottom)
        }
        val layoutParams: ViewGroup.MarginLayoutParams = tempStatueBar.getLayoutParams() as ViewGroup.MarginLayoutParams
        layoutParams.height = windowInsets.getSystemWindowInsetTop()
        // setLayoutParams applies the changed height; changing the field alone does not request a
        // layout.
        tempStatueBar.setLayoutParams(layoutParams)
        // The insets are returned unchanged, so they are not consumed here.
        return windowInsets
    }
}
