/*
 * Click listener that makes the home text translation fragment copy text, tagged with
 * "home_banner".
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.text.HomeTextTranslationFragment

class HomeBannerClick(private val fragment: HomeTextTranslationFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.copyText("home_banner")
    }
}
