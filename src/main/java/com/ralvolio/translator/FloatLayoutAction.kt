package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.floatwindow.FloatFullTranslateLayout

/**
 * A tap on the full-screen translation overlay closes it.
 */
class FloatLayoutAction(private val layout: FloatFullTranslateLayout) : (View) -> Unit {
    override fun invoke(view: View) {
        layout.onClose?.invoke()
    }
}
