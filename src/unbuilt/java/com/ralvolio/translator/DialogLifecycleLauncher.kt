/*
 * Runs FlowCollectLambda's collection while the dialog is at least CREATED, and starts it again
 * each time the dialog is created again.
 */
package com.ralvolio.translator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Helper class for lifecycle encapsulation
 */
class DialogLifecycleLauncher(
    private val dialog: LanguageSelectedDialog2
) {
    suspend fun launch() {
        dialog.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            FlowCollectLambda(dialog).collectViewState()
        }
    }
}
