/*
 * Click handler for the home crown view that calls copyText on the given fragment with
 * "home_crown".
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.text.HomeTextTranslationFragment

class HomeCrownClickListener(private val fragment: HomeTextTranslationFragment) :
    Function1<View, Unit> {
    override fun invoke(v: View) {
        HomeTextTranslationFragment.defaultIndex
        fragment.copyText( "home_crown")
    }

}
