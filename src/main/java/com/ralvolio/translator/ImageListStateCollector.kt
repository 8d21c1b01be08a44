package com.ralvolio.translator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

class ImageListStateCollector(private val host: PickerFragment) {

    suspend fun collect() {
        val model = host.viewModel.value
        // flowWithLifecycle collects only while the host is at least CREATED and restarts when it
        // returns there.
        FlowOps.buffer(
            FlowOps.distinctUntilChanged(model.stateFlow.flowWithLifecycle(host.lifecycle, Lifecycle.State.CREATED)),
            2
        ).collect(ImageListStateEmitter(host))
    }

    class ImageListStateEmitter(private val host: PickerFragment) : ValueCollector<ImageFolderLoader.ImagePickerState?> {

        override suspend fun emit(value: ImageFolderLoader.ImagePickerState?) {
            value?.let {
                // Both states replace the adapter list wholesale; only the loaded state first
                // reports index and media to mediaSelector.
                if (it is ImageFolderLoader.ImagePickerState.ImagePickerEmptyState) {
                    // With no adapter yet the update is dropped, not queued.
                    host.adapter?.let { adapter ->
                        adapter.mediaList.clear()
                        adapter.mediaList.addAll(it.medias)
                        adapter.notifyDataSetChanged()
                    }
                } else if (it is ImageFolderLoader.ImagePickerState.ImagePickerLoadedState) {
                    host.mediaSelector?.onSelected(it.index, it.medias)
                    host.adapter?.let { adapter ->
                        adapter.mediaList.clear()
                        adapter.mediaList.addAll(it.medias)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }

    }
}
