/*
 * Applies each notice-list event to the activity's views and adapter: null events are ignored, and
 * the three event kinds decide header and root visibility, adapter items and the refresh layout's
 * load-more state. View updates go through the nullable binding, so with no binding only the
 * adapter changes.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.PushListEvent.EmptyListEvent
import com.ralvolio.translator.PushListEvent.ErrorListEvent
import com.ralvolio.translator.PushListEvent.MsgListEvent
import com.ralvolio.translator.module.notice.NoticeCenterActivity
import kotlinx.coroutines.flow.FlowCollector

/** 状态流发射器：处理 MVI action */
class NoticeStateEmitter(private val activity: NoticeCenterActivity) :
    FlowCollector<PushListEvent?> {
    override suspend fun emit(action: PushListEvent?) {
        if (action != null) {
            with(activity) {
                when (action) {
                    is EmptyListEvent -> {
                            binding?.headerLayout?.visibility = View.VISIBLE
                            binding?.rootLayout?.visibility = View.GONE
                            // 将返回的数据设置到 RecyclerView 的 Adapter
                            adapter.setItems(action.items)
                            binding?.refreshLayout?.setEnableLoadMore(false)
                    }

                    is MsgListEvent -> {
                        val its = action.items
                        // An empty page keeps the current views and items; load-more is still
                        // finished and the no-more-data flag still applied below.
                        if (its.isNotEmpty()) {
                            binding?.headerLayout?.visibility = View.GONE
                            binding?.rootLayout?.visibility = View.GONE
                            adapter.setItems(its)
                        }
                        binding?.refreshLayout?.finishLoadMore()
                        binding?.refreshLayout?.setNoMoreData(action.isNoMoreData)
                    }

                    is ErrorListEvent -> {
                        binding?.rootLayout?.visibility = View.VISIBLE
                        binding?.headerLayout?.visibility = View.GONE
                        // 将返回的数据设置到 RecyclerView 的 Adapter
                        adapter.setItems(action.items)
                        // Unlike the message branch, the no-more-data flag is left as it was.
                        binding?.refreshLayout?.finishLoadMore()
                    }

                }
            }
        }
    }
}
