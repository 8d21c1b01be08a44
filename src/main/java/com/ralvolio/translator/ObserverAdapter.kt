package com.ralvolio.translator

import androidx.lifecycle.Observer
import com.ralvolio.translator.module.screen.ScreenTranslationActivity

/** Forwards observed values to a function. */
class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(p0: Any?) {
        val d = ScreenTranslationActivity.placeholderInt
        // Every emission, including null, is passed on unchanged to function.
        function.invoke(p0)
    }
}
