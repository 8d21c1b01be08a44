package com.ralvolio.translator

import androidx.lifecycle.lifecycleScope

/** Launches the start block on the owner's lifecycle scope. */
class LaunchOnCreateAction(private val viewModel: StartFragment) : () -> Unit {
    override fun invoke() {
        val flag = StartFragment.DEFAULT_FLAG
        // Runs on the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        CoroutineLauncher.launch(viewModel.lifecycleScope, block = ScreenLaunchBlock(viewModel, null))
    }
}
