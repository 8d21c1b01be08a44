package com.ralvolio.translator

import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.impl.Config
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.ralvolio.translator.module.setting.SettingActivity
import com.ralvolio.translator.widget.BubbleSeekBar

/**
 * One class serves two roles, and first/second are cast per role. For insets they are the
 * SettingActivity and the status-bar View. For option matching they are a
 * CaptureRequestOptions.Builder and a Config. Mismatched arguments throw ClassCastException.
 */
class SettingInsetsListener(val first: Any, val second: Any) : Config.OptionMatcher, OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val activity: SettingActivity = first as SettingActivity
        val tempStatueBar: View = second as View
        val binding: ActivitySettingBinding? = activity.binding as ActivitySettingBinding?
        if (binding != null) {
            val titleBar: View? = binding.titleBar
            if (titleBar != null) {
                // The title bar's top padding and the placeholder's height both take the
                // status-bar inset. Other padding is kept.
                val top: Int = windowInsets.getSystemWindowInsetTop()
                titleBar.setPadding(titleBar.getPaddingLeft(), top, titleBar.getPaddingRight(), titleBar.getPaddingBottom())
            }
        }
        val layoutParams: ViewGroup.MarginLayoutParams = tempStatueBar.getLayoutParams() as ViewGroup.MarginLayoutParams
        layoutParams.height = windowInsets.getSystemWindowInsetTop()
        val speedBar: BubbleSeekBar? = (activity.binding as ActivitySettingBinding?)?.speedSeekBar
        speedBar?.setStatueHeight(windowInsets.getSystemWindowInsetTop())
        // setLayoutParams applies the changed height; changing the field alone does not request a
        // layout.
        tempStatueBar.setLayoutParams(layoutParams)
        // The insets are returned unchanged, so they are not consumed here.
        return windowInsets
    }

    override fun onOptionMatched(option: Config.Option<*>): Boolean {
        return CaptureRequestOptions.Builder.a(first as CaptureRequestOptions.Builder, second as Config, option)
    }
}
