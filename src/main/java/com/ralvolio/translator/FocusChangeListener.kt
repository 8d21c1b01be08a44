package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.webpage.WebpageTransActivity

/**
 * Focusing the URL field of the webpage screen switches its bar to edit mode (translate and clear
 * buttons shown); leaving edit mode is up to the go / translate actions.
 */
class FocusChangeListener(private val activity: WebpageTransActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            activity.switchEditMode(true)
        }
    }
}
