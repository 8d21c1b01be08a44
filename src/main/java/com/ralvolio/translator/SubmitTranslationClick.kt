package com.ralvolio.translator

import android.view.View

/**
 * Sends the current language selection of [host] to its view model.
 */
class SubmitTranslationClick(val host: LanguageSelectedDialog) : (View) -> Unit {
    /**
     * Nothing is sent while viewModel is null; the fields are read at click time.
     */
    override fun invoke(p1: View) {
        // Notify VM with current selections
        host.viewModel?.dispatchAction(
            LanguageDialogAction.InitDataAction(
                host.sourceId,
                host.selectedCode,
                host.showAll,
                host.selectedLanguages
            )
        )
    }
}
