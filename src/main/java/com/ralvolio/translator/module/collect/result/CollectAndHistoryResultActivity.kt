package com.ralvolio.translator.module.collect.result

import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.ralvolio.translator.AnimatedPanelBinding
import com.ralvolio.translator.AppContextHolder
import com.ralvolio.translator.AudioPlayer
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.CoroutineCallbacks
import com.ralvolio.translator.CoroutineErrorHandler
import com.ralvolio.translator.CoroutineLauncher
import com.ralvolio.translator.CollectResultErrorAction
import com.ralvolio.translator.CollectResultInsetsListener
import com.ralvolio.translator.CollectResultTtsClickAction
import com.ralvolio.translator.CollectSelectionHandler
import com.ralvolio.translator.CollectToggleClick
import com.ralvolio.translator.CopyDstContentClickLambda
import com.ralvolio.translator.FlowCollector2
import com.ralvolio.translator.HistoryCollectCheck
import com.ralvolio.translator.LandscapeOpenAction
import com.ralvolio.translator.MainDispatchers
import com.ralvolio.translator.R
import com.ralvolio.translator.ResultCloseClickListener
import com.ralvolio.translator.TtsUploader
import com.ralvolio.translator.ViewClickBinder
import com.ralvolio.translator.WebNavigator
import com.ralvolio.translator.database.AppDatabase

/**
 * Shows one saved translation entry, with source and result text read from
 * WebNavigator.historyBean.
 */
class CollectAndHistoryResultActivity : BaseBindingActivity<AnimatedPanelBinding>(R.layout.animated_panel){

    companion object {
        const val INITIAL_STATE = 0
    }

    // 延迟加载资源
    private val collectDao by lazy {
        val context = AppContextHolder.getContext()
        val database = AppDatabase.getDatabase(context)
        database.textTransCollectDao()
    }

    private var collecting = false


    /**
     * Text is filled and the collect state looked up only when WebNavigator.state is -1. Any other
     * state leaves both texts null and marks the collect button selected.
     */
    override fun initView() {
        // 处理窗口插入
        binding?.rootLayout?.let { ViewCompat.setOnApplyWindowInsetsListener(it, CollectResultInsetsListener(this, it)) }
        // 返回
        binding?.leftIcon?.let { ViewClickBinder.bindClick(it, ResultCloseClickListener(this)) }

        // 文字翻译原文
        binding?.titleText?.text = if (WebNavigator.state == -1) WebNavigator.historyBean?.srcContent else null
        // 文字翻译结果
        binding?.subtitleText?.text = if (WebNavigator.state == -1) WebNavigator.historyBean?.dstContent else null

        // 复制文字翻译结果
        binding?.topIcon?.let {
            ViewClickBinder.bindClick(it, CopyDstContentClickLambda)
        }

        binding?.bottomIcon?.let {
            ViewClickBinder.bindClick(it, LandscapeOpenAction)
        }

        // 查询收藏状态
        if (WebNavigator.state == -1) {
            // Runs in lifecycleScope, so it is cancelled with the activity. The Boolean result
            // goes to CollectSelectionHandler and errors go to CollectResultErrorAction.
            val mainDispatcher = MainDispatchers.main
            val callbacks = CoroutineCallbacks<Boolean>()
            callbacks.block = HistoryCollectCheck(this, null)
            callbacks.onResult = CollectSelectionHandler(this)
            callbacks.onError = CollectResultErrorAction(this)
            CoroutineLauncher.launch(
                lifecycleScope,
                CoroutineErrorHandler(callbacks),
                0,
                FlowCollector2(mainDispatcher, callbacks, null),
                2
            )
        } else {
            // 收藏按钮为选中态
            binding?.rightIcon?.isSelected = true
        }

        // 收藏/取消收藏
        binding?.rightIcon?.let {
            ViewClickBinder.bindClick(it, CollectToggleClick(this))
        }

        // 原文tts
        binding?.rightAnimation?.let {
            ViewClickBinder.bindClick(it, CollectResultTtsClickAction(this))
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // initView reads this shared field, so clearing it leaves no stale entry for the next
        // opening.
        WebNavigator.historyBean = null
    }

    override fun onPause() {
        super.onPause()
        // Pending TTS work and the shared player are released on every pause. The listener is
        // detached so player callbacks no longer reach this activity.
        TtsUploader.cancelAll()
        with(AudioPlayer.instance) {
            release()
            player.listener = null
        }
    }

    fun toggleSuccessAnimation(isSuccess: Boolean) {
        binding?.rightAnimation?.run {
            if (isSuccess) {
                // The failure branch only sets alpha to 0 and leaves visibility unchanged.
                visibility = View.VISIBLE
                alpha = 1f
                f()
            } else {
                alpha = 0f
                e()
            }
        }
    }

    fun toggleLoadingAnimation(isSuccess: Boolean) {
        binding?.leftAnimation?.run {
            if (isSuccess) {
                // Reset so each start plays from the beginning.
                progress = 0.0f
                alpha = 1f
                f()
            } else {
                e()
                a()
                alpha = 0f
            }
        }
    }
}
