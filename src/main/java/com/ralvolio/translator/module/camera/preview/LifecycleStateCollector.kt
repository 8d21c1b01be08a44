/*
 * Collects one-shot UI events from the camera fragment's view model and applies them to the
 * screen. Language-name events update the two labels, and select-dialog events open a
 * LanguageSelectedDialog2 whose listener reports the pick back to the view model as an action.
 * collectState suspends until the fragment's lifecycle is destroyed, so it must be launched from a
 * coroutine tied to the fragment rather than awaited inline.
 */
package com.ralvolio.translator.module.camera.preview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralvolio.translator.CameraTranslatorManager
import com.ralvolio.translator.LanguageSelectedDialog2
import kotlinx.coroutines.flow.receiveAsFlow

class LifecycleStateCollector(private val fragment: CameraTranslationFragment) {
    suspend fun collectState() {
        // Runs the block each time the fragment is started and cancels it when it stops; events
        // sent meanwhile wait in the view model's channel. If viewModel is null at that moment, no
        // events are collected until the next restart.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // receiveAsFlow takes events out of the channel, so each event is handled once by a
            // single collector and is not replayed after a restart.
            fragment.viewModel?.eventBus?.receiveAsFlow()
                ?.collect { event ->
                    when (event) {
                        is CameraViewEvent.ShowLanguageEvent -> {
                            val sl = event.sourceLanguageName
                            // When the binding is null the labels are left unchanged, but the
                            // event is still consumed.
                            fragment.binding?.sourceLanguageView?.text = sl
                            fragment.binding?.targetLanguageView?.text = event.targetLanguageName
                        }

                        is CameraViewEvent.ShowSourceLanguageSelectDialogEvent -> {
                            // A new dialog is built for every event. The source picker uses
                            // showSelectable with false, and the target picker uses showExclusive;
                            // each gets its own history list.
                            LanguageSelectedDialog2()
                                .apply {
                                    // The listener is attached before the dialog is shown, so a
                                    // selection is routed back to the view model.
                                    listener = SourceLanguageListener(fragment)
                                }
                                .showSelectable(
                                    fragment.childFragmentManager,
                                    event.selectedLanguageCode,
                                    CameraTranslatorManager.instance.sourceHistory,
                                    false
                                )
                        }

                        is CameraViewEvent.ShowTargetLanguageSelectDialogEvent -> {
                            LanguageSelectedDialog2()
                                .apply {
                                    listener = TargetLanguageListener(fragment)
                                }
                                .showExclusive(
                                    fragment.childFragmentManager,
                                    event.selectedLanguageCode,
                                    CameraTranslatorManager.instance.targetHistory
                                )
                        }

                        else -> {}
                    }
                }
        }
    }
}
