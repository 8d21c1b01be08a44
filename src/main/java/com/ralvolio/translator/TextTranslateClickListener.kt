/*
 * Gates the text-translation button: users without VIP access go to the purchase page tagged
 * html_translator, and others open a webpage for the search input text.
 */
package com.ralvolio.translator

import android.view.View

import com.ralvolio.translator.module.text.HomeTextTranslationFragment

class TextTranslateClickListener(
    private val fragment: HomeTextTranslationFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        if (!VipNavigator.hasVipAccess()) {
            VipNavigator.openPurchasePage(it.context, "html_translator")
            return
        }

        HomeTextTranslationFragment.openWebpage(fragment, fragment.binding?.searchInput?.text.toString())
    }
}
