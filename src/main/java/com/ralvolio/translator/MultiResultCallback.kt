/*
 * One object serves three callback roles, and where it is registered decides which one runs. As a
 * load-more listener it picks the history or notice screen by type and hands paging to that
 * screen's view model. As an activity-result callback it asks the permission fragment's task to
 * request the pending permissions again. As an insets listener it sets a divider's height to the
 * status-bar height.
 */
package com.ralvolio.translator

import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import kotlinx.coroutines.launch
import com.ralvolio.translator.module.document.DocumentTranslationHistoryActivity
import com.ralvolio.translator.module.history.TextTranslationHistoryActivity
import com.ralvolio.translator.module.notice.NoticeCenterActivity
import com.ralvolio.translator.module.text.HomeTextTranslationFragment

/**
 * Each override casts target to the type it needs, so an instance must only be registered
 * for the interface matching its context, or the cast throws ClassCastException.
 */
class MultiResultCallback(@JvmField val target: Any?, @JvmField val type: Int) :
    ActivityResultCallback<ActivityResult>, OnLoadMoreListener, OnApplyWindowInsetsListener {

    // type 决定 target 是哪个页面
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // type 1 and 2 load history pages through a coroutine; any other value is treated as the
        // notice center.
        when (type) {
            1 -> {
                val activity = target as DocumentTranslationHistoryActivity
                val viewModel = activity.viewModel
                // viewModelScope cancels this load if the view model is cleared before it
                // finishes.
                viewModel.viewModelScope.launch { DocumentHistoryLoader2(viewModel, refreshLayout).load() }
            }
            2 -> {
                val activity = target as TextTranslationHistoryActivity
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch { HistoryPageLoader(viewModel, refreshLayout).loadNextPage() }
            }
            else -> {
                val activity = target as NoticeCenterActivity
                val viewModel = activity.viewModel.value
                // The prefix increment stores the new page first, so a pageIndex of 1 requests
                // page 2 and leaves pageIndex at 2.
                viewModel.loadMessages(++viewModel.pageIndex)
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val permissionFragment = target as PermissionFragment
        val task = permissionFragment.task
            ?: throw UninitializedPropertyAccessException("lateinit property task has not been initialized")
        val permissionBuilder = permissionFragment.permissionBuilder
            ?: throw UninitializedPropertyAccessException("lateinit property pb has not been initialized")
        // Passes requestAgain a new list copied from pendingPermissions rather than the builder's
        // own collection.
        task.requestAgain(ArrayList(permissionBuilder.pendingPermissions))
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val homeTextTranslationFragment = target as HomeTextTranslationFragment
        val mBinding = homeTextTranslationFragment.binding
        val layoutParams: ViewGroup.LayoutParams? = mBinding?.divider?.layoutParams
        if (layoutParams != null) {
            // Uses the top status-bar inset, so a 24 px status bar gives a 24 px divider that acts
            // as a spacer.
            layoutParams.height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            mBinding?.divider?.layoutParams = layoutParams
        }
        // The insets are returned as received and are not consumed.
        return insets
    }
}
