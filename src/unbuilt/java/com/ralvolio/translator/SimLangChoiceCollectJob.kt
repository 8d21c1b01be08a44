/*
 * Drives the language-choice dialog's layouts from the view model's search state for as long as
 * the dialog lives. Each emitted SearchData switches the dialog to one of three views: the default
 * list with an ad, a loading animation, or the search results. Views are reached through nullable
 * dialog fields, so a missing binding or adapter just skips that step.
 */
package com.ralvolio.translator

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.ralvolio.translator.dialog.language.SearchData
import kotlinx.coroutines.flow.FlowCollector

class SimLangChoiceCollectJob(private val dialog: SimLangChoiceDialog) {
    suspend fun collect() {
        // The block starts once the dialog is at least CREATED and is cancelled when it is
        // destroyed; repeatOnLifecycle returns only then.
        dialog.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            SearchStateCollectJob(dialog).collect()
        }
    }

    class SearchStateCollectJob(private val dialog: SimLangChoiceDialog) {
        suspend fun collect() {
            // Each value of searchFlow is handled by SearchStateCollector.emit, one at a time, in
            // emission order.
            dialog.viewModel.searchFlow.collect(SearchStateCollector(dialog))
        }

        class SearchStateCollector(private val dialog: SimLangChoiceDialog) :
            FlowCollector<SearchData?> {
            override suspend fun emit(searchData: SearchData?) {
                searchData.toString()

                // A null value and any state other than -1, 0 or 1 leave every view untouched.
                if (searchData != null) {
                    when (searchData.state) {
                        // no search query: full list and ad
                        -1 -> {
                            dialog.listState?.isDefaultList = true
                            dialog.binding?.defaultLayout?.visibility = View.VISIBLE
                            dialog.binding?.loadingLayout?.visibility = View.GONE
                            dialog.binding?.emptyLayout?.visibility = View.GONE
                            val container = dialog.adContainer
                            // The ad is shown only when a container exists and the config allows
                            // it; otherwise the ad is left as it was.
                            if (container != null && SimLangChoiceDialog.canShowAd(dialog.adConfig)) {
                                dialog.adHelper?.show(container)
                            }
                            // Restores the complete language list from the view model rather than
                            // the last search result.
                            dialog.languageAdapter?.setList(dialog.viewModel.languageList.value)
                        }
                        // search in progress: loading animation
                        0 -> {
                            dialog.listState?.isDefaultList = false
                            dialog.binding?.defaultLayout?.visibility = View.GONE
                            dialog.binding?.emptyLayout?.visibility = View.GONE
                            dialog.binding?.loadingLayout?.let { loadingLayout ->
                                ViewUtils.reset(loadingLayout)
                                loadingLayout.visibility = View.VISIBLE
                                dialog.binding?.loadingImage?.let { image ->
                                    Glide.with(image).load(2131165753).into(image)
                                }
                            }
                        }
                        // search finished: matching languages
                        1 -> {
                            dialog.listState?.isDefaultList = false
                            dialog.binding?.defaultLayout?.visibility = View.GONE
                            dialog.binding?.loadingLayout?.visibility = View.GONE
                            dialog.binding?.emptyLayout?.visibility = View.GONE
                            // This is the only state that hides the ad; the adapter then receives
                            // the search result in place of the full list.
                            dialog.adHelper?.hide()
                            dialog.languageAdapter?.setList(searchData.list)
                        }
                    }
                }
            }
        }
    }
}
