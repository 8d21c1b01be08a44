/*
 * A transparent-background popup built from the webpage warning layout, sized to wrap its content
 * and made outside-touchable. The layout is measured once at construction, exposing its natural
 * size in contentWidth and contentHeight before the popup is shown.
 */
package com.ralvolio.translator

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.ralvolio.translator.module.webpage.WebpageTransActivity

class WebpageWarnPopup(ctx: WebpageTransActivity): PopupWindow(ctx) {
    var warnIcon: ImageView? = null
    var contentWidth: Int = 0
    var contentHeight: Int = 0

    init {
        val view = LayoutInflater.from(ctx).inflate(R.layout.popup_webpage_trans_warn, null)
        warnIcon = view.findViewById(R.id.warn_icon)
        // UNSPECIFIED specs let the view report its natural size with no parent constraint.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        warnIcon?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        contentWidth = view.measuredWidth
        contentHeight = view.measuredHeight
        contentView = view
        width = LinearLayout.LayoutParams.WRAP_CONTENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        isOutsideTouchable = true
    }
}
