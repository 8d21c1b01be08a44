/*
 * Click action that clears the fragment's selected file, then returns its UI to state 0 and resets
 * its progress.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.document.DocumentTransFragment

class DocumentResetClick(
    private val fragment: DocumentTransFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.viewModel.fileInfo.value = null
        fragment.updateUiState(0)
        fragment.resetProgress()
    }
}
