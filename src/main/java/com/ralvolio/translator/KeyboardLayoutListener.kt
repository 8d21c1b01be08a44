/*
 * Resizes an activity's content view when the soft keyboard appears or disappears. On each global
 * layout pass it measures the visible window frame, works out the full screen height and the
 * status bar height, and derives the keyboard height from them. The owning `ActivityLayoutWatcher`
 * provides the activity, the content child and its layout params. It also keeps `lastHeight`, so
 * the layout params are only recomputed when the visible height changes.
 */
package com.ralvolio.translator

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowManager
import android.content.res.Resources
import com.base.subscribe.SubInitManager

class KeyboardLayoutListener(
    private val owner: ActivityLayoutWatcher
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val activity = owner.activity
        val r = Rect()
        // `contentChild` and `contentParams` must already be set on the owner before the first
        // layout pass, because both are force-unwrapped here.
        val child = owner.contentChild!!
        child.getWindowVisibleDisplayFrame(r)
        val usableHeightNow = r.bottom - r.top
        // Skipping an unchanged height also stops the `requestLayout` below from triggering
        // another pass that would recompute the same values.
        if (usableHeightNow != owner.lastHeight) {
            var screenHeight = 0
            val appContext = SubInitManager.getAppContext()
            if (appContext != null) {
                val wm = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // On API 30 and above the height comes from the window metrics bounds; older
                // versions read the display's real size, which includes the system bars.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val bounds = wm.currentWindowMetrics.bounds
                    screenHeight = bounds.height()
                } else {
                    val display = wm.defaultDisplay
                    val size = Point()
                    display.getRealSize(size)
                    screenHeight = size.y
                }
            } else {
                screenHeight = 0
            }
            val differ = screenHeight - usableHeightNow
            val wm2 = SubInitManager.getAppContext()!!
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager
            var statusBarHeight = 0
            // On API 30 and above the status bar inset is read even while the bar is hidden; older
            // versions fall back to the system `status_bar_height` dimension, and the value stays
            // 0 when that dimension is missing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val imeInsets = wm2.currentWindowMetrics.windowInsets
                    .getInsetsIgnoringVisibility(WindowInsets.Type.statusBars())
                statusBarHeight = imeInsets.top
            } else {
                val resource = Resources.getSystem()
                val resourceId = resource.getIdentifier("status_bar_height", "dimen", "android")
                if (resourceId > 0) {
                    statusBarHeight = resource.getDimensionPixelSize(resourceId) // 状态栏高度
                }
            }
            // Example: screen 2400, visible frame 1400, status bar 80 gives 2400-1400-80 = 920 for
            // the keyboard. With no keyboard the visible frame is 2320 and the result is 0.
            val keyboardHeight = differ - statusBarHeight

            // 估算键盘高度：屏幕 1/4 以上视为软键盘弹出
            val rootInvisibleHeight = screenHeight / 4
            val layoutParams = owner.contentParams
            if (keyboardHeight > rootInvisibleHeight) {
                // With the example numbers, 920 is above 2400/4 = 600, so the content is limited
                // to 2400-920 = 1480. Otherwise it is set back to the full 2400.
                layoutParams!!.height = screenHeight - keyboardHeight
            } else {
                layoutParams!!.height = screenHeight
            }
            child.requestLayout()
            // Recording the height only after the layout params are applied means the next pass
            // compares against the height this resize was based on.
            owner.lastHeight = usableHeightNow
        }
    }

}
