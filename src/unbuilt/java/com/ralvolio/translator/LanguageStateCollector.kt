/*
 * Applies each emitted LanguageUiState to the dialog's views, dispatching on the state's subtype
 * to a handler for loading, header overlay, letter indicator or list content. Every view and
 * adapter is reached through nullable dialog properties with safe calls, so an update whose target
 * is absent is simply dropped. The recent-languages list is built inside its container on the
 * first RecentLanguages state and reused afterwards.
 */
package com.ralvolio.translator

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvolio.translator.bean.Language
import kotlinx.coroutines.flow.FlowCollector

class LanguageStateCollector(
    private val dialog: LanguageSelectedDialog
) : FlowCollector<LanguageUiState> {

    override suspend fun emit(value: LanguageUiState) {
        when (value) {
            is LanguageUiState.LoadingState -> handleLoading(value.isShow)
            is LanguageUiState.OverlayVisibility -> handleOverlayVisibility(value.isShow)
            is LanguageUiState.ListeningState -> handleListeningState(value.isShow)
            is LanguageUiState.RecentLanguages -> handleRecentLanguages(value.list)
            is LanguageUiState.LanguageListState -> handleLanguageList(value.list, value.indicatorData)
        }
    }

    private fun handleLoading(isShow: Boolean) {
        dialog.binding?.bodyLayout?.visibility = if (isShow) View.VISIBLE else View.GONE
        // The loading animation is loaded into the action icon only when showing; hiding leaves
        // the icon as it is.
        if (isShow) {
            dialog.binding?.actionIcon?.let { imageView ->
                Glide.with(imageView).load(R.drawable.ic_loading).into(imageView)
            }
        }
    }

    private fun handleOverlayVisibility(isShow: Boolean) {
        dialog.binding?.headerLayout?.run {
            if (isShow) {
                KeyboardUtils.hideKeyboard(this)
                visibility = View.VISIBLE
                dialog.binding?.searchIcon?.let { imageView ->
                    Glide.with(imageView).load(R.drawable.ic_expand_arrow).into(imageView)
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun handleListeningState(isShow: Boolean) {
        // The decoration, letter indicator and list header all follow the same flag: true adds
        // dialog.rootView as a header if present, and false removes the header.
        dialog.decoration?.enabled = isShow
        dialog.binding?.letterIndicator?.visibility = if (isShow) View.VISIBLE else View.GONE
        if (isShow) {
            dialog.rootView?.let { dialog.adapter?.addHeader(it) }
        } else {
            dialog.adapter?.removeHeader()
        }
    }

    private fun handleRecentLanguages(list: List<Language>) {
        val parent = dialog.recentListContainer
        // An empty container means the recent list was never built; later states skip this block
        // and only refresh the items.
        if (parent != null && parent.childCount == 0) {
            val ll = LayoutInflater.from(parent.context).inflate(R.layout.language_list_layout, parent, false)
            val recyclerView: RecyclerView = ll.findViewById(R.id.languageList)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            val adapter = HistoryAdapter<Language>()
            dialog.recentAdapter = adapter
            adapter.register(Language::class.java, LanguageItemBinder(false))
            adapter.itemClickListener = RecentItemClickListener(dialog)
            recyclerView.adapter = adapter
            parent.addView(ll)
        }
        dialog.recentAdapter?.setItems(list)
    }

    private fun handleLanguageList(list: List<Language>, indicatorData: SparseArray<String>?) {
        // The decoration gets the list with a recent-language entry prepended, while the list
        // adapter gets the list alone. For example, three languages give the decoration four
        // entries, the recent one first.
        val combined = mutableListOf<Language>()
        combined.add(LanguageRepository.getInstance().createRecentLanguage())
        combined.addAll(list)
        dialog.decoration?.setLanguages(combined)
        // With null indicator data, the existing indicators and their listener are left unchanged.
        if (indicatorData != null) {
            dialog.binding?.letterIndicator?.setIndicators(indicatorData)
            dialog.binding?.letterIndicator?.setOnIndicatorIndexChangeListener(LetterSelectListener(indicatorData, dialog))
        }
        dialog.listAdapter?.setItems(list)
    }
}
