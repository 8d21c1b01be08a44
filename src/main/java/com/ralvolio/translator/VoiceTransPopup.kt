/*
 * Transparent, wrap-content popup whose one live action calls the listener if one is set. The
 * layout is inflated and measured once in init. The measured size is kept in contentWidth and
 * contentHeight, so callers can position the popup before showing it. Touches outside the popup
 * are let through to dismiss it.
 */
package com.ralvolio.translator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

class VoiceTransPopup(ctx: Context) : PopupWindow(ctx) {

    var contentWidth = 0
    var contentHeight = 0

    var listener: ActionCallback? = null

    init {
        val view = LayoutInflater.from(ctx).inflate(R.layout.popup_voice_trans_layout, null)
        // Copy and the voice popup's two items are hidden, so recover is the only action that
        // reaches the listener.
        view.requireViewById<View>(R.id.tvCopy).visibility = View.GONE
        view.requireViewById<View>(R.id.tv_item_1).visibility = View.GONE
        view.requireViewById<View>(R.id.tv_item_2).visibility = View.GONE
        view.requireViewById<View>(R.id.tvRecover).setOnClickListener {
            listener?.onAction()
        }
        // A zero spec is MeasureSpec.UNSPECIFIED, so the view reports its natural size with no
        // parent limit.
        view.measure(DEFAULT_FLAG, DEFAULT_FLAG)
        contentWidth = view.measuredWidth
        contentHeight = view.measuredHeight

        contentView = view
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
    }

    interface ActionCallback {
        fun onAction()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
