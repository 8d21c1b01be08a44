package com.ralvolio.translator

import com.ralvolio.translator.module.text.HomeTextTranslationViewModel
import com.ralvolio.translator.module.text.TranslationEvent

/**
 * Failure listener of the home screen's language identification. targetCallback must be the
 * HomeTextTranslationViewModel, or onFailure throws ClassCastException.
 */
class ForwardingCallback(val targetCallback: Any) {
    fun onFailure(e: Exception) {
        val viewModel = targetCallback as HomeTextTranslationViewModel
        // The exception's own message is not used; a fixed string is posted as a toast.
        val message = AppContextHolder.getString(2131821175)
        viewModel.uiState.trySend(TranslationEvent.ShowToast(message))
    }
}
