/*
 * Feeds the dialog view model's state into LanguageStateCollector whenever the dialog lifecycle is
 * at least CREATED.
 */
package com.ralvolio.translator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun LanguageSelectedDialog.collectLanguageState() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        // A null view model skips that round.
        viewModel?.let { model ->
            FlowOperators.transform(model.stateLiveData.flowWithLifecycle(lifecycle))
                .collect(LanguageStateCollector(this@collectLanguageState))
        }
    }
}
