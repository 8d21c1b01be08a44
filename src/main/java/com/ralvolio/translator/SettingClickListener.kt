/*
 * A click handler usable as a function: it hides the keyboard for the fragment's view, then opens
 * SettingActivity.
 */
package com.ralvolio.translator

import android.content.Intent
import android.view.View
import com.ralvolio.translator.module.setting.SettingActivity
import com.ralvolio.translator.module.text.HomeTextTranslationFragment

 class SettingClickListener(private val fragment: HomeTextTranslationFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        KeyboardUtils.hideKeyboard(fragment.view)
        // Without a context on the clicked view, nothing is started.
        view.context?.let {
            it.startActivity(Intent(it, SettingActivity::class.java))
        }
    }
}
