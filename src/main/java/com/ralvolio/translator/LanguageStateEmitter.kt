/*
 * Turns each UiEvent from the view model into view changes on a LanguageSelectedDialog, working
 * through the dialog's public fields. The supported list feeds both the section decoration and the
 * list adapter. The recent list builds its own RecyclerView inside the header slot the first time
 * it arrives. Flag events switch the network-error, empty and header views on or off.
 */
package com.ralvolio.translator

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.widget.LetterIndicatorView

/**
 * Applies each view-model UI event to the language sheet. Views that are not bound yet are
 * skipped through null checks.
 */
class LanguageStateEmitter(private val dialog: LanguageSelectedDialog) {
    fun emit(value: UiEvent) {
        when (value) {
            is UiEvent.ShowSupportListEvent -> {
                val languages = value.list
                // The decoration's list starts with the recent-language entry, which stands for
                // the header row.
                val list = ArrayList<Language>()
                list.add(LanguageManager.createRecentLanguage())
                list.addAll(languages)
                // For 30 supported languages the decoration gets 31 entries. Index 0 matches the
                // header row that adapter puts at position 0, so the decoration's positions line
                // up with the adapter's.
                dialog.decoration?.setLanguages(list)
                val indicatorData = value.indicatorData
                val letterIndicator = dialog.binding?.letterIndicator as? LetterIndicatorView
                // The indicator is set only when both exist. Its listener gets the same
                // indicatorData, so it can map an indicator index back to an entry.
                if (indicatorData != null && letterIndicator != null) {
                    letterIndicator.setIndicators(indicatorData)
                    letterIndicator.setOnIndicatorIndexChangeListener(
                        LanguageSelectListener(indicatorData, dialog)
                    )
                }
                // The adapter gets the list without the recent entry, since the header adapter
                // supplies that row.
                dialog.listAdapter?.setItems(languages)
            }
            is UiEvent.ShowNetErrorEvent -> {
                val isShow = value.isShow
                dialog.binding?.netErrorLayout?.visibility = if (!isShow) View.GONE else View.VISIBLE
                if (isShow) {
                    // The image is loaded only when the layout is shown.
                    dialog.binding?.netErrorImage?.let { Glide.with(it).load(2131165754).into(it) }
                }
            }
            is UiEvent.ShowEmptyLayoutEvent -> {
                val isShow = value.isShow
                val emptyLayout = dialog.binding?.emptyLayout
                if (emptyLayout != null) {
                    if (isShow) {
                        KeyboardUtils.hideKeyboard(emptyLayout)
                        emptyLayout.visibility = View.VISIBLE
                        dialog.binding?.emptyImage?.let { Glide.with(it).load(2131165753).into(it) }
                    } else {
                        emptyLayout.visibility = View.GONE
                    }
                }
            }
            is UiEvent.ShowRecentListEvent -> {
                val languages = value.list
                val container = dialog.recentListContainer
                // The recent list is inflated only once, on first use
                if (container != null && container.childCount == 0) {
                    val recentListView = LayoutInflater.from(container.context).inflate(R.layout.dialog_recent_history, container, false)
                    // requireViewById throws if the inflated layout lacks this id.
                    val recyclerView = ViewCompat.requireViewById<RecyclerView>(recentListView, 2131296599)
                    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                    val newAdapter = HistoryAdapter<Language>()
                    newAdapter.register(Language::class.java, LanguageItemBinder(true))
                    // Taps in the recent list go to a separate handler from the one used by the
                    // full list.
                    newAdapter.itemClickListener = RecentItemClickHandler(dialog)
                    dialog.recentAdapter = newAdapter
                    recyclerView.adapter = newAdapter
                    container.addView(recentListView)
                }
                // This runs on every event, including the first one right after the list is built.
                // If the container is null, recentAdapter stays null and the items are dropped.
                dialog.recentAdapter?.setItems(languages)
            }
            is UiEvent.UpdateHeaderViewEvent -> {
                val isShow = value.isShow
                // false also removes every header view through clearViews, which takes the recent
                // list out of the list, and true adds rootView again.
                dialog.decoration?.enabled = isShow
                dialog.binding?.letterIndicator?.visibility = if (!isShow) View.GONE else View.VISIBLE
                if (isShow) {
                    val headerView = dialog.rootView
                    if (headerView != null) {
                        dialog.adapter?.addView(headerView)
                    }
                } else {
                    dialog.adapter?.clearViews()
                }
            }
        }
    }
}
