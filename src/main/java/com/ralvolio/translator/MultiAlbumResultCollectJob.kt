/*
 * Collects the activity's view-model state and turns each CameraResultEvent into a UI action:
 * resetting every entry in the shared result list and re-running the current fragment's onResume,
 * updating the header language names, or opening a LanguageSelectedDialog2 for the source or
 * target language. run must be called from a coroutine and suspends until the lifecycle is
 * destroyed, restarting the block each time the lifecycle reaches CREATED again. Any other event
 * type is ignored.
 */
package com.ralvolio.translator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralvolio.translator.module.camera.multiple.MultiAlbumResultActivity
import com.ralvolio.translator.module.camera.result.CameraResultEvent
import kotlinx.coroutines.flow.FlowCollector

class MultiAlbumResultCollectJob(
    val activity: MultiAlbumResultActivity,
) {
    suspend fun run() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            val viewModel = activity.viewModel
            // With no view model, nothing is collected until the block is restarted.
            if (viewModel != null) {
                // Uses the default STARTED state, so events are delivered only while the activity
                // is at least started even though the outer block runs from CREATED.
                viewModel.state
                    .flowWithLifecycle(activity.lifecycle)
                    .collect(object : FlowCollector<CameraResultEvent> {
                        override suspend fun emit(value: CameraResultEvent) {
                            val event = value
                            when (event) {
                                is CameraResultEvent.ShowOriginalPhotoEvent -> {
                                    // The list is shared through the activity's companion, so
                                    // every entry is reset, not just the visible one.
                                    for (entry in MultiAlbumResultActivity.resultList) {
                                        entry.reset()
                                    }
                                    // Explicitly invoke the resume pipeline on the current album fragment.
                                    activity.getCurrentFragment()?.onResume()
                                }
                                is CameraResultEvent.ShowLanguageEvent -> {
                                    activity.showHeaderTexts(event.sourceLanguageName, event.targetLanguageName)
                                }
                                is CameraResultEvent.ShowSourceLanguageSelectDialogEvent -> {
                                    val selected = event.selectedLanguageCode
                                    // A new dialog is created for each event; the source picker
                                    // uses showSelectable with the source history and the extra
                                    // true flag.
                                    val dialog = LanguageSelectedDialog2()
                                    dialog.listener = MultiAlbumConfirmCallback(activity)
                                    dialog.showSelectable(
                                        activity.supportFragmentManager,
                                        selected,
                                        CameraTranslatorManager.instance.sourceHistory,
                                        true
                                    )
                                }
                                is CameraResultEvent.ShowTargetLanguageSelectDialogEvent -> {
                                    val selected = event.selectedLanguageCode
                                    // The target picker uses showExclusive with the target history
                                    // and a different callback.
                                    val dialog = LanguageSelectedDialog2()
                                    dialog.listener = MultiAlbumLanguageCallback(activity)
                                    dialog.showExclusive(
                                        activity.supportFragmentManager,
                                        selected,
                                        CameraTranslatorManager.instance.targetHistory
                                    )
                                }
                                else -> {}
                            }
                        }
                    })
            }
        }
    }
}
