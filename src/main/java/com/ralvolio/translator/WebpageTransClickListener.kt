package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.webpage.WebpageTransActivity

class WebpageTransClickListener(private val activity: WebpageTransActivity): (View) -> Unit{

    override fun invoke(view: View) {
        // Always turns translation off, whatever the current state.
        activity.updateTranslateState(false)
    }
}
