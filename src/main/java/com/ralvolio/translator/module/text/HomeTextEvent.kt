package com.ralvolio.translator.module.text

import com.ralvolio.translator.bean.Language

/**
 * What the home text screen tells HomeTextTranslationViewModel.handleViewAction.
 */
sealed class HomeTextEvent {
    /** The view was created: load languages and history. */
    object Load : HomeTextEvent()

    object Paused : HomeTextEvent()

    /** The screen came back to the front (also after a purchase page): refresh VIP-dependent parts. */
    object Resumed : HomeTextEvent()

    /** The input reached the 2000-character cap. */
    object InputTooLong : HomeTextEvent()

    class InputChanged(val hasText: Boolean, val text: String) : HomeTextEvent()

    class Translate(val text: String) : HomeTextEvent()

    /** The input gained or lost focus; gaining it enters edit mode. */
    class FocusChanged(val hasFocus: Boolean, val hasInput: Boolean, val text: String) : HomeTextEvent()

    /** The clear/undo label: stashes and blanks the input, or restores the stash. */
    class ClearInput(val text: String?) : HomeTextEvent()

    /** Closes the result panel and goes back to the empty input with history. */
    object CloseResult : HomeTextEvent()

    object SwapLanguages : HomeTextEvent()

    object PickSource : HomeTextEvent()

    object PickTarget : HomeTextEvent()

    /** fromRecent: the language was tapped in the recent list. text is the current input. */
    class SelectSource(val fromRecent: Boolean, val language: Language, val text: String?) : HomeTextEvent()

    class SelectTarget(val fromRecent: Boolean, val language: Language) : HomeTextEvent()

    class SpeakSource(val text: String?) : HomeTextEvent()

    class SpeakTranslation(val text: String?) : HomeTextEvent()

    /** Shows the result full screen in landscape. */
    object ShowLandscape : HomeTextEvent()

    /** Leaves edit mode without translating. */
    class ExitEdit(val text: String) : HomeTextEvent()

    /** The source text of the result was tapped: edit it again. */
    object EditSource : HomeTextEvent()

    /** The loading dialog was closed with back: stop the translation. */
    object CancelTranslate : HomeTextEvent()

    /** System back. resultVisible: the result panel is showing. */
    class Back(val resultVisible: Boolean, val text: String) : HomeTextEvent()
}
