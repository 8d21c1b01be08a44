package com.ralvolio.translator

import androidx.lifecycle.flowWithLifecycle

/**
 * Collects the view model's UI events into the dialog
 */
class FlowCollectLambda(
    private val dialog: LanguageSelectedDialog2
) {
    suspend fun collectViewState() {
        val viewModel = dialog.viewModel
        // Nothing is collected while the view model is still null, for example before onCreate
        // assigns it.
        if (viewModel != null) {
            // Lifecycle-aware flow collection
            LoginCallback2.toFlow(viewModel.viewState.flowWithLifecycle(dialog.lifecycle))
                .collect(LanguageStateEmitter(dialog))
        }
    }
}
