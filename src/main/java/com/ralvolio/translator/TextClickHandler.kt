package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.document.DocumentTransFragment

/**
 * The title shown once a file is chosen: a click picks another file.
 */
class TextClickHandler(private val fragment: DocumentTransFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.launchFilePicker()
    }
}
