/*
 * Collects the fragment view model's voice list while the fragment lifecycle is at least CREATED,
 * replacing the adapter's items and scrolling to the last entry. repeatOnLifecycle cancels the
 * collection when the lifecycle drops below CREATED and restarts it when the state is reached
 * again.
 */
package com.ralvolio.translator

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralvolio.translator.module.voice.VoiceTranslationFragment

/**
 * Shows the latest voice records and scrolls to the newest one.
 */
 class VoiceFragmentLifecycleCollector(
    private val fragment: VoiceTranslationFragment
) {
    suspend fun collectWhenCreated() {
            fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                with(fragment) {
                    viewModel.voiceListFlow
                        .collect { voiceList ->
                            if (!voiceList.isNullOrEmpty()) {
                                // A null or empty list leaves the adapter, the scroll position and
                                // the empty view unchanged.
                                ttsAdapter?.run {
                                    items.clear()
                                    items.addAll(voiceList)
                                    notifyDataSetChanged()
                                }
                                binding?.recyclerView?.scrollToPosition(voiceList.size - 1)
                                binding?.emptyView?.isVisible = false
                            }
                        }
                }
            }
    }
}
