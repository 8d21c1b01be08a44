package com.ralvolio.translator

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** Launches the start block on the owner's lifecycle scope. */
class LaunchOnCreateAction(private val viewModel: StartFragment) : () -> Unit {
    override fun invoke() {
        // Runs on the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        viewModel.lifecycleScope.launch { ScreenLaunchBlock(viewModel).run() }
    }
}
