/*
 * Closed set of UI events for language lists: show the supported list with optional indicator data
 * or the recent list, and toggle the empty, network-error and header views.
 */
package com.ralvolio.translator

import android.util.SparseArray
import com.ralvolio.translator.bean.Language

sealed class UiEvent {
    data class ShowSupportListEvent(val list: List<Language>, val indicatorData: SparseArray<String>?) : UiEvent()
    data class ShowRecentListEvent(val list: List<Language>) : UiEvent()
    data class ShowEmptyLayoutEvent(val isShow: Boolean) : UiEvent()
    data class ShowNetErrorEvent(val isShow: Boolean) : UiEvent()
    data class UpdateHeaderViewEvent(val isShow: Boolean) : UiEvent()
}
