package com.ralvolio.translator

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ScaleInPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        if (position < 1f) {
            // The scale runs from 1.0 at the centred page (position 0) down to 0.9 at distance 1;
            // for example, position -0.5 gives 0.5 * 0.1 + 0.9 = 0.95.
            val scale = (1 - Math.min(Math.abs(position), 1f)) * 0.100000024f + 0.9f
            page.scaleX = scale
            page.scaleY = scale
        } else {
            page.scaleX = 0.9f
            page.scaleY = 0.9f
        }
    }
}
