package com.ralvolio.translator.module.camera.preview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralvolio.translator.CameraStateFlow
import com.ralvolio.translator.CameraTranslatorManager
import com.ralvolio.translator.LanguageSelectedDialog2
import com.ralvolio.translator.asCollectableFlow

class LifecycleStateCollector(private val fragment: CameraTranslationFragment) {
    suspend fun collectState() {
        // Runs the block each time the fragment reaches CREATED and cancels it when the fragment
        // drops below that state. If viewModel is null at that moment, no events are collected
        // until the next restart.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // flowWithLifecycle defaults to STARTED, so events are only received while the
            // fragment is started.
            fragment.viewModel?.let { CameraStateFlow(it.eventFlow) }
                ?.flowWithLifecycle(fragment.lifecycle)
                ?.asCollectableFlow()
                ?.collect { event ->
                    when (event) {
                        is CameraViewEvent.ShowLanguageEvent -> {
                            val sl = event.sourceLanguageName
                            // A null binding skips these updates without error, so the event is
                            // dropped.
                            fragment.binding?.sourceLanguageView?.text = sl
                            fragment.binding?.targetLanguageView?.text = event.targetLanguageName
                        }

                        is CameraViewEvent.ShowSourceLanguageSelectDialogEvent -> {
                            // A new dialog is built for each event. Its listener sends the pick
                            // back to the view model as a source action.
                            LanguageSelectedDialog2()
                                .apply {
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
                            // Target picks use showExclusive with the target history, not
                            // showSelectable with the source history.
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
