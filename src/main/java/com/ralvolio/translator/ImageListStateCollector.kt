/*
 * Collects the picker fragment's view-model state and applies loaded image lists to the screen.
 * The flow is only collected while the fragment's lifecycle is at least CREATED, equal consecutive
 * states are dropped, and up to two states can queue ahead of a slow collector.
 * ImageListStateEmitter receives each state and ignores null and non-loaded ones.
 */
package com.ralvolio.translator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged

class ImageListStateCollector(private val host: PickerFragment) {

    suspend fun collect() {
        val model = host.viewModel
        // Suspends until the flow ends or the calling coroutine is cancelled, so callers should
        // launch it.
        model.stateFlow.flowWithLifecycle(host.lifecycle, Lifecycle.State.CREATED)
            .distinctUntilChanged()
            .buffer(2)
            .collect(ImageListStateEmitter(host))
    }

    class ImageListStateEmitter(private val host: PickerFragment) : FlowCollector<ImageFolderLoader.ImagePickerState?> {

        override suspend fun emit(value: ImageFolderLoader.ImagePickerState?) {
            // Null states are skipped, leaving the adapter's current list unchanged.
            value?.let {
                // The loaded state replaces the adapter list wholesale after reporting the folder and
                // its media to mediaSelector.
                if (it is ImageFolderLoader.ImagePickerState.ImagePickerLoadedState) {
                    // A null mediaSelector does not stop the adapter from being refilled.
                    host.mediaSelector?.onFolderChanged(it.folder, it.medias)
                    host.itemAdapter?.let { adapter ->
                        adapter.mediaList.clear()
                        adapter.mediaList.addAll(it.medias)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }

    }
}
