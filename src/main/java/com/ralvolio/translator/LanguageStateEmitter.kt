package com.ralvolio.translator

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvolio.translator.bean.Language
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies each view-model UI event to the dialog. Views that are not bound yet are skipped through
 * null checks, and other event types are ignored.
 */
class LanguageStateEmitter(private val dialog: LanguageSelectedDialog2) : FlowCollector<LanguageDialogUiEvent> {
    override suspend fun emit(value: LanguageDialogUiEvent) {
        when (value) {
            is LanguageDialogUiEvent.ShowSupportListEvent -> {
                val languages = value.list
                // The decoration's list starts with the recent-language entry
                val list = ArrayList<Language>()
                list.add(LanguageRegistry2.instance.createRecentLanguage())
                list.addAll(languages)
                dialog.decoration?.setLanguages(list)
                val indicatorData = value.indicatorData
                // Without indicator data, the letter indicator keeps whatever indicators it had
                // before.
                if (indicatorData != null) {
                    dialog.binding?.letterIndicator?.setIndicators(indicatorData)
                    // The listener is replaced on every list event so it uses the current
                    // indicator data.
                    dialog.binding?.letterIndicator?.setOnIndicatorIndexChangeListener(
                        LanguageSelectListener(indicatorData, dialog)
                    )
                }
                // The adapter gets the plain list, without the recent-language entry added for the
                // decoration.
                dialog.listAdapter?.setItems(languages)
            }
            is LanguageDialogUiEvent.ShowNetErrorEvent -> {
                val isShow = value.isShow
                // 0 shows the error layout and 8 hides it.
                dialog.binding?.netErrorLayout?.visibility = if (!isShow) 8 else 0
                if (isShow) {
                    dialog.binding?.netErrorImage?.let { Glide.with(it).load(2131165754).into(it) }
                }
            }
            is LanguageDialogUiEvent.ShowEmptyLayoutEvent -> {
                val isShow = value.isShow
                val emptyLayout = dialog.binding?.emptyLayout
                if (emptyLayout != null) {
                    if (isShow) {
                        // The keyboard is hidden before the empty layout is shown.
                        KeyboardUtils.hide(emptyLayout)
                        emptyLayout.visibility = 0
                        dialog.binding?.emptyImage?.let { Glide.with(it).load(2131165753).into(it) }
                    } else {
                        emptyLayout.visibility = 8
                    }
                }
            }
            is LanguageDialogUiEvent.ShowRecentListEvent -> {
                val languages = value.list
                val container = dialog.recentListContainer
                // The recent list is inflated only once, on first use
                if (container != null && container.childCount == 0) {
                    val recentListView = LayoutInflater.from(container.context).inflate(2131492986, container, false)
                    val recyclerView = recentListView.findViewById<RecyclerView>(2131296599)
                    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                    val newAdapter = HistoryAdapter<Language>()
                    dialog.recentAdapter = newAdapter
                    newAdapter.register(Language::class.java, LanguageItemBinder(false))
                    // Read back from the dialog so the listener and RecyclerView use the adapter
                    // just stored.
                    val recentAdapter = dialog.recentAdapter
                    if (recentAdapter != null) {
                        recentAdapter.itemListener = RecentItemClickHandler(dialog)
                    }
                    recyclerView.adapter = recentAdapter
                    container.addView(recentListView)
                }
                // Items are refreshed on every event, including the one that first inflated the
                // list.
                dialog.recentAdapter?.setItems(languages)
            }
            is LanguageDialogUiEvent.UpdateHeaderViewEvent -> {
                val isShow = value.isShow
                // Showing enables the decoration, shows the letter indicator and re-adds the
                // header view. Hiding removes all header views.
                dialog.decoration?.enabled = isShow
                dialog.binding?.letterIndicator?.visibility = if (!isShow) 8 else 0
                if (isShow) {
                    val headerView = dialog.rootView
                    if (headerView != null) {
                        dialog.adapter?.addView(headerView)
                    }
                } else {
                    dialog.adapter?.clearViews()
                }
            }
            else -> Unit
        }
    }
}
