/*
 * Finishes the given about screen activity whenever the view this handler is attached to is
 * clicked.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.setting.AboutUsActivity

/**
 * Close button click listener
 */
class CloseClickHandler(private val activity: AboutUsActivity) : Function1<View, Unit> {

    override fun invoke(view: View) {
        activity.finish()
    }
}
