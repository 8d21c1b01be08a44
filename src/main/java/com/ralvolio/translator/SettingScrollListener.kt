/*
 * Fades in the settings bottom divider as the page scrolls. Alpha grows linearly over 173 dp of
 * scroll, e.g. half that distance gives 0.5, and stays at 1 beyond it.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.setting.SettingActivity

class SettingScrollListener(private val activity: SettingActivity) : View.OnScrollChangeListener {

    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // 计算滚动比例
        val maxScroll = DensityUtils.dpToPx(173f)
        val ratio = scrollY.toFloat() / maxScroll
        val alpha = if (ratio >= 1f) 1f else ratio

        // 按滚动比例设置透明度
        activity.binding?.bottomDivider?.alpha = alpha
    }
}
