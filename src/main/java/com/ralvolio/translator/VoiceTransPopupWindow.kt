/*
 * Popup with two action items that forward taps to an optional Listener, placed next to an anchor
 * view. Its content is measured once at construction so that showAt can compute placement before
 * the popup is laid out. showAt aligns the popup to the anchor's left or right edge, and flips it
 * above the anchor when it would run past the screen height.
 */
package com.ralvolio.translator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.PopupWindow

class VoiceTransPopupWindow(ctx: Context) : PopupWindow(ctx) {

    var contentWidth = 0
    var contentHeight = 0

    interface Listener {
        fun onLeftClick()
        fun onRightClick()
    }

    var listener: Listener? = null

    init {
        val root: View = LayoutInflater.from(ctx).inflate(R.layout.popup_voice_trans_layout, null)

        // The layout's copy and recover items belong to the document popup.
        root.requireViewById<View>(R.id.tvCopy).visibility = View.GONE
        root.requireViewById<View>(R.id.tvRecover).visibility = View.GONE
        root.requireViewById<View>(R.id.tv_item_1).setOnClickListener {
            listener?.onLeftClick()
        }
        root.requireViewById<View>(R.id.tv_item_2).setOnClickListener {
            listener?.onRightClick()
        }

        // Unspecified specs give the natural size, which showAt needs before the window has ever
        // been shown.
        root.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        contentWidth = root.measuredWidth
        contentHeight = root.measuredHeight

        contentView = root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
    }

    fun showAt(anchor: View, alignRight: Boolean, location: IntArray, offsetX: Int, offsetY: Int, screenHeight: Int) {
        // Falls back to the content view's current width if measuring gave zero.
        if (contentWidth == 0) {
            contentWidth = contentView.width
        }

        // location holds the anchor's x and y. With alignRight, anchor x 0, width 300, content 120,
        // offset 0 gives x = 180.
        val popupX = if (alignRight) {
            location[0] + anchor.width - contentWidth + offsetX
        } else {
            location[0]
        }
        // Show below the anchor, or above it when there is no room left below
        val popupY = if (location[1] + anchor.height + offsetY + contentHeight > screenHeight) {
            // Example: anchor y 1000, height 50, offset 10, content 200, screen 1200. The bottom
            // would reach 1260, which is more than 1200, so y = 1000 - 200 - 10 = 790.
            location[1] - contentHeight - offsetY
        } else {
            location[1] + anchor.height + offsetY
        }
        showAtLocation(anchor, Gravity.NO_GRAVITY, popupX, popupY)
    }
}
