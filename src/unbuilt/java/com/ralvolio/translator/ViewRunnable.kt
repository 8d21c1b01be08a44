/*
 * Runs one of several deferred UI actions picked by the action code: focusing the floating
 * translate dialog, calling b on a ContentLoadingProgressBar, resizing the product fragment's top
 * placeholder, or advancing the VIP activity's pager. The target must have the type that matches
 * the action, or the cast throws.
 */
package com.ralvolio.translator

import androidx.core.widget.ContentLoadingProgressBar
import com.ralvolio.translator.module.floatwindow.GlobalFloatTranslateDialog
import com.ralvolio.translator.module.vip.VipSingleItemActivity

class ViewRunnable(private val target: Any, private val action: Int) : Runnable{
    companion object {
        private const val ORIENTATION_INDEX = 0
        private const val SOFT_KEYBOARD_ANIM_INDEX = 1
        private const val FULLSCREEN_INDEX = 2
    }

    override fun run() {
        when (action) {
            FULLSCREEN_INDEX -> {
                val floatView = target as GlobalFloatTranslateDialog
                floatView.requestFocus()
            }
            ORIENTATION_INDEX -> {
                ContentLoadingProgressBar.b(target as ContentLoadingProgressBar)
            }
            SOFT_KEYBOARD_ANIM_INDEX -> {
                val fragment = target as MultProductFragment
                val scrollView = fragment.binding().rootLayout
                val topPart = scrollView.height
                val middlePart = fragment.binding().contentLayout.height
                val topPlaceHolder = fragment.binding().topPlaceholder.height
                // This is the space left in rootLayout beside contentLayout; the placeholder
                // changes only when this is smaller than its current height, so it never grows
                // here.
                val difHeight = topPart - middlePart
                Logger3.log("MultProductFragment", "difHeight:$difHeight, topPlaceholderHeight:$topPlaceHolder")
                if (difHeight < topPlaceHolder) {
                    val buttonGroupLp = fragment.binding().topPlaceholder.layoutParams
                    val minHeight = SignUtil.dpToPx(140)
                    // The height has a floor of 140dp: if 140dp comes to 420px, a difHeight of 300
                    // gives 420 and a difHeight of 500 gives 500.
                    buttonGroupLp.height = if (difHeight < minHeight) minHeight else difHeight
                    fragment.binding().topPlaceholder.setLayoutParams(buttonGroupLp)
                }
            }
            else -> {
                // Any action other than 0, 1 or 2 lands here; a null binding, pager or adapter
                // leaves the page unchanged.
                val activity = target as VipSingleItemActivity
                val binding = activity.binding as ViewPagerLayoutBinding?
                if (binding != null) {
                    val viewPager = binding.pager
                    if (viewPager != null) {
                        var nextPage = viewPager.currentItem
                        val adap = viewPager.adapter
                        nextPage++
                        if (adap != null) {
                            // Past the last page, the pager jumps to the middle without animation:
                            // with 10 items and currentItem 9, nextPage is 10, which leads to page
                            // 5.
                            if (nextPage >= adap.itemCount) {
                                viewPager.setCurrentItem(adap.itemCount/2, false)
                            } else {
                                viewPager.setCurrentItem(nextPage)
                            }
                        }
                    }
                }
            }
        }
    }
}
