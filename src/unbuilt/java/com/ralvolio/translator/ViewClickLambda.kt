package com.ralvolio.translator

import android.view.View

import androidx.lifecycle.lifecycleScope

/**
 * [RecyclerListFragment] 中的视图点击回调 lambda。
 *
 * 点击后执行以下操作：
 * 1. 调用 [RecyclerListFragment.setBindingViewVisible] 隐藏绑定视图
 * 2. 在 lifecycleScope 中启动 [SubscribeRecordCoroutine]
 *
 * @param fragment 所属的 Fragment 实例
 */
class ViewClickLambda(private val fragment: RecyclerListFragment) :
    Function1<View, Unit> {
    /**
     * The view argument is unused. The view is hidden first, then the job runs in lifecycleScope
     * and is cancelled when the fragment is destroyed.
     */
    override fun invoke(view: View) {
        // 隐藏绑定视图
        fragment.setBindingViewVisible(false)
        // 启动订阅记录协程
        CoroutineLauncher.launch(fragment.lifecycleScope, block = SubscribeRecordCoroutine(fragment, null))
    }
}
