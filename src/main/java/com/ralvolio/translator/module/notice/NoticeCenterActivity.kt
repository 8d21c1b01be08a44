package com.ralvolio.translator.module.notice

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.ContactUsInfoNetAdapter
import com.ralvolio.translator.CloseClickListener
import com.ralvolio.translator.DividerDecoration
import com.ralvolio.translator.HeaderAdapter
import com.ralvolio.translator.HistoryAdapter
import com.ralvolio.translator.LifecycleLaunchUtil
import com.ralvolio.translator.ListBinding
import com.ralvolio.translator.MultiResultCallback
import com.ralvolio.translator.NoticeCenterContactClick
import com.ralvolio.translator.NoticeCenterLauncher
import com.ralvolio.translator.NoticeItemClickListener
import com.ralvolio.translator.NoticeStateCollector
import com.ralvolio.translator.NoticeViewModel
import com.ralvolio.translator.PushMessageAdapter
import com.ralvolio.translator.R
import com.ralvolio.translator.bind
import com.tools.pay.entity.PushMessage
import kotlinx.coroutines.launch

class NoticeCenterActivity : BaseBindingActivity<ListBinding>(R.layout.a_list) {
    var title: String? = null
    var subtitle: String? = null
    val viewModel by viewModels<NoticeViewModel>()
    val adapter by lazy { HistoryAdapter<PushMessage>() }
    val listener by lazy { PushMessageAdapter() }
    val repository = ContactUsInfoNetAdapter()

    override fun initView() {
        // State collection is tied to this activity's RESUMED lifecycle state, not to the whole
        // activity lifetime.
        LifecycleLaunchUtil.repeatOnLifecycle(
            lifecycleScope, this, Lifecycle.State.RESUMED,
            NoticeStateCollector(this)
        )
        binding?.imageView?.bind(CloseClickListener(this))
        binding?.refreshLayout?.let {
            it.d_5 = false
            it.b(true)
            it.r(MultiResultCallback(this, 3))
        }
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            // The spacing divider is 10 units and also appears before the first and after the last
            // item.
            DividerDecoration(it.context)
                .apply {
                    asSpace = true
                    setSize(10)
                    showFirst = true
                    showLast = true
                }
                .build()
                .addTo(it)
            // The RecyclerView gets the header wrapper, while items and click handling stay on the
            // inner adapter.
            val headerAdapter = HeaderAdapter<PushMessage>(adapter)
            val headerView =
                LayoutInflater.from(it.context)
                    .inflate(R.layout.item_notice_center_header, it, false)
            headerView.bind(NoticeCenterContactClick(this))
            headerAdapter.addHeader(headerView)
            // The PushMessage binder is registered before the adapter is attached, so the first
            // layout can bind message rows.
            adapter.register(PushMessage::class.java, listener)
            adapter.setOnItemClickListener(NoticeItemClickListener(this, it))
            it.adapter = headerAdapter
        }
        // The notice collector starts before the first page is requested.
        lifecycleScope.launch(block = NoticeCenterLauncher(this))
        // Paging restarts at page 1, so pageIndex and the requested page always match on entry.
        viewModel.pageIndex = 1
        viewModel.loadMessages(1)
    }

}
