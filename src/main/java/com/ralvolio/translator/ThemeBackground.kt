/*
 * Builds a divider drawable and its sizes for list or grid spacing. Mode 1 reads the grid divider
 * attributes, and any other mode reads the list divider attributes. Both fall back to white, and
 * setBackgroundColor can later replace the drawable.
 */
package com.ralvolio.translator

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import com.base.subscribe.SubInitManager

class ThemeBackground(context: Context, mode: Int) {

    var background: Drawable? = null

    var spacingPx: Int = 0
    var sizePx: Int = 0
    val mode: Int = mode

    fun setBackgroundColor(resId: Int) {
        when (mode) {
            0 -> {
                background = ColorDrawable(SubInitManager.appContext.getColor(resId))
            }

            else -> {
                background = ColorDrawable(SubInitManager.appContext.getColor(resId))
            }
        }
    }

    init {
        // Any mode other than 1 sets size to 1 px and spacing to 1 dp converted to px. Mode 1
        // swaps these two values.
        if(mode != 1){
            sizePx = 1
            spacingPx = SignUtil.dpToPx(1)

            val attrs = context.obtainStyledAttributes(ListDividerDecoration.DIVIDER_ATTRS)
            background =
                attrs.getDrawable(0) ?: ColorDrawable(SubInitManager.appContext.getColor(android.R.color.white))
            // Recycling returns the TypedArray once the drawable has been read. The drawable stays
            // usable after that.
            attrs.recycle()
        }else{
            sizePx = SignUtil.dpToPx(1)
            spacingPx = 1

            val attrs2 = context.obtainStyledAttributes(GridDividerItemDecoration.ATTRS)
            background =
                attrs2.getDrawable(0) ?: ColorDrawable(SubInitManager.appContext.getColor(android.R.color.white))
            attrs2.recycle()
        }
    }
}
