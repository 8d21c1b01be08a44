/*
 * On a dot tap, passes the dot's position to the pager, but only when dots are clickable and the
 * position is below the pager's count.
 */
package com.ralvolio.translator

import android.view.View
import com.lib.banner.indictor.BannerIndicator

class BannerDotClickListener(private val indicator: BannerIndicator, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        indicator.apply {
            if (dotsClickable && position < (pager?.count ?: 0)) {
                pager!!.c(position)
            }
        }
    }
}
