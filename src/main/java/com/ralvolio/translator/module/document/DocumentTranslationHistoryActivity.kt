/*
 * Sets up the document translation history screen: window insets on the content layout, click
 * handlers on the back image and title, a refresh layout that allows only load-more, and a list
 * whose adapter passes each DocumentTransHistoryBean to documentAdapter. After the views are
 * wired, one coroutine starts in the activity's lifecycle scope and a loader starts in the view
 * model's scope with the refresh layout. The dao and adapter are public so deleteHistoryItem can
 * remove an entry and its row, and it calls showEmptyState once the list is empty.
 */
package com.ralvolio.translator.module.document

import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvolio.translator.AppContextHolder
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.BindingWithRefresh
import com.ralvolio.translator.ClickDispatcher2
import com.ralvolio.translator.ClickDispatcher6
import com.ralvolio.translator.DividerDecoration
import com.ralvolio.translator.DocumentHistoryAdapter
import com.ralvolio.translator.DocumentHistoryLoader
import com.ralvolio.translator.DocumentTransViewModel
import com.ralvolio.translator.HistoryAdapter
import com.ralvolio.translator.HistoryObserverCoroutine
import com.ralvolio.translator.InsetsListener
import com.ralvolio.translator.MultiResultCallback
import com.ralvolio.translator.R
import com.ralvolio.translator.database.AppDatabase
import com.ralvolio.translator.database.bean.DocumentTransHistoryBean
import kotlinx.coroutines.launch

class DocumentTranslationHistoryActivity : BaseBindingActivity<BindingWithRefresh>(R.layout.activity_document_translation_history_layout) {
    val viewModel: DocumentTransViewModel by viewModels()
    val logTag = "DocumentTranslationHistoryActivity"

    /**
     * The database and DAO are only obtained when dao is first read, for example during a delete.
     */
    val dao by lazy { AppDatabase.getDatabase(AppContextHolder.context).documentTransHistoryDao() }
    /**
     * Stays null until initView finds a recycler view; deleteHistoryItem counts a null adapter as
     * zero items.
     */
    var adapter: HistoryAdapter<DocumentTransHistoryBean>? = null
    val documentAdapter by lazy { DocumentHistoryAdapter() }

    override fun initView() {
        binding?.contentLayout?.let { layout ->
            ViewCompat.setOnApplyWindowInsetsListener(layout, InsetsListener(layout, 5))
        }

        binding?.backImage?.setOnClickListener(ClickDispatcher2(this, 4))
        binding?.titleText?.setOnClickListener(ClickDispatcher6(this, 7))
        binding?.refreshLayout?.let { layout ->
            layout.setEnableRefresh(false)
            layout.setOnLoadMoreListener(MultiResultCallback(this, 1))
        }

        binding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            DividerDecoration(recyclerView.context).apply { this.asSpace = true; setSize(14); showFirst = true; showLast = true }.build().addTo(recyclerView)
            adapter = HistoryAdapter()
            // Beans are registered before the adapter is attached, so rows bound from the first
            // layout pass already have their view binder.
            adapter?.register(DocumentTransHistoryBean::class.java, documentAdapter)
            adapter?.itemClickListener = DocumentHistoryItemListener(this)
            recyclerView.adapter = adapter
        }

        lifecycleScope.launch { HistoryObserverCoroutine(this@DocumentTranslationHistoryActivity).run() }
        // viewModelScope outlives a configuration change, unlike lifecycleScope, so loading here
        // continues across activity recreation.
        viewModel.viewModelScope.launch { DocumentHistoryLoader(viewModel, binding?.refreshLayout).load() }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Called by deleteHistoryItem once the adapter's item count drops to 0.
         */
        fun showEmptyState(activity: DocumentTranslationHistoryActivity) {
            // The root layout is shown and the title hidden.
            activity.binding?.rootLayout?.visibility = View.VISIBLE
            activity.binding?.titleText?.visibility = View.GONE
        }
    }
}
