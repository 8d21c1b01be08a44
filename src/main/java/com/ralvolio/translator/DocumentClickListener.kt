/*
 * Starts the file picker on the DocumentTransFragment it was given whenever a clicked view is
 * passed in.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.document.DocumentTransFragment

class DocumentClickListener(private val fragment: DocumentTransFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.launchFilePicker()
    }
}
