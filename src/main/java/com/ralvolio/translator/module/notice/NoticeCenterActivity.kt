/*
 * Lists push messages below a header row that opens a customer-service contact action, loading
 * further messages page by page. initView wires everything in one pass. Contact info is fetched on
 * resume and handed to ContactInfoCallback. The list uses a HeaderAdapter that wraps a
 * HistoryAdapter, with PushMessageAdapter as the PushMessage renderer. Finally
 * NoticeCenterLauncher is collected and page 1 is requested from NoticeViewModel.
 */
package com.ralvolio.translator.module.notice

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.ContactUsInfoNetAdapter
import com.ralvolio.translator.CloseClickListener
import com.ralvolio.translator.ContactInfoCallback
import com.ralvolio.translator.DividerDecoration
import com.ralvolio.translator.HeaderAdapter
import com.ralvolio.translator.HistoryAdapter
import com.ralvolio.translator.LifecycleLaunchUtil
import com.ralvolio.translator.ListBinding
import com.ralvolio.translator.MultiResultCallback
import com.ralvolio.translator.NoticeCenterContactClick
import com.ralvolio.translator.NoticeCenterLauncher
import com.ralvolio.translator.NoticeItemClickListener
import com.ralvolio.translator.NoticeViewModel
import com.ralvolio.translator.PushMessageAdapter
import com.ralvolio.translator.R
import com.ralvolio.translator.ViewClickBinder
import com.ralvolio.translator.bean.ContactUsInfoBean
import com.tools.pay.entity.PushMessage
import kotlinx.coroutines.launch

class NoticeCenterActivity : BaseBindingActivity<ListBinding>(R.layout.activity_notice_center) {
    /** Service phone and hours from GET /contact_us/info; null until they have been fetched. */
    var contactPhone: String? = null
    var contactRemark: String? = null
    /**
     * viewModels returns a Lazy rather than the view model, hence viewModel.value below; the
     * instance is created on first access and kept across configuration changes.
     */
    val viewModel = viewModels<NoticeViewModel>()
    val adapter by lazy { HistoryAdapter<PushMessage>() }
    val listener by lazy { PushMessageAdapter() }
    val repository = ContactUsInfoNetAdapter()

    override fun initView() {
        // The service phone and hours are fetched each time the screen is resumed (for the header's
        // contact dialog).
        LifecycleLaunchUtil.launchRepeatOnLifecycle<ContactUsInfoBean?>(lifecycleScope, this, Lifecycle.State.RESUMED) {
            it.block = { repository.getContactUsInfo() }
            it.onResult = ContactInfoCallback(this)
        }
        binding?.imageView?.let { ViewClickBinder.bind(it, CloseClickListener(this)) }
        binding?.refreshLayout?.let {
            // Pull-to-refresh is off, so the first page comes only from the request at the end of
            // initView and later pages only through the load-more listener.
            it.setEnableRefresh(false)
            it.setEnableLoadMore(true)
            it.setOnLoadMoreListener(MultiResultCallback(this, 3))
        }
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            DividerDecoration(it.context)
                .apply {
                    asSpace = true
                    setSize(10)
                    showFirst = true
                    showLast = true
                }
                .build()
                .addTo(it)
            val headerAdapter = HeaderAdapter(adapter)
            // Inflating with the RecyclerView as parent but attachToRoot false gives the header
            // the list's layout params without adding it as a direct child.
            val headerView =
                LayoutInflater.from(it.context)
                    .inflate(R.layout.item_msg_customer_layout, it, false)
            ViewClickBinder.bind(headerView, NoticeCenterContactClick(this))
            headerAdapter.addView(headerView)
            adapter.register(PushMessage::class.java, listener)
            adapter.itemClickListener = NoticeItemClickListener(this, it)
            // The adapter is set last, after the header, the PushMessage renderer and the click
            // listener are in place, so the first bind finds them all.
            it.adapter = headerAdapter
        }
        // The collection runs in lifecycleScope and is cancelled when the activity is destroyed.
        lifecycleScope.launch { NoticeCenterLauncher(this@NoticeCenterActivity).collect() }
        // The view model outlives recreation, so pageIndex may still hold a later page; it is
        // reset before page 1 is requested again.
        viewModel.value.pageIndex = 1
        viewModel.value.loadMessages(1)
    }

}
