package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.webpage.WebpageTransActivity

class WebpageTransClickListener(private val activity: WebpageTransActivity): (View) -> Unit{

    override fun invoke(view: View) {
        // Always leaves edit mode, whatever the current state.
        activity.switchEditMode(false)
    }
}
