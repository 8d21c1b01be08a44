package com.ralvolio.translator.module.collect.result

import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.ralvolio.translator.AnimatedPanelBinding
import com.ralvolio.translator.AppContextHolder
import com.ralvolio.translator.AudioPlayer
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.CollectResultErrorAction
import com.ralvolio.translator.CollectResultInsetsListener
import com.ralvolio.translator.CollectResultTtsClickAction
import com.ralvolio.translator.CollectSelectionHandler
import com.ralvolio.translator.CollectToggleClick
import com.ralvolio.translator.CopyDstContentClickLambda
import com.ralvolio.translator.HistoryCollectCheck
import com.ralvolio.translator.LandscapeOpenAction
import com.ralvolio.translator.R
import com.ralvolio.translator.ResultCloseClickListener
import com.ralvolio.translator.TtsUploader
import com.ralvolio.translator.ViewClickBinder
import com.ralvolio.translator.database.AppDatabase
import com.ralvolio.translator.database.bean.TextTransHistoryBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows one saved translation entry, with source and result text read from historyBean.
 */
class CollectAndHistoryResultActivity : BaseBindingActivity<AnimatedPanelBinding>(R.layout.activity_collect_and_history_result){

    companion object {
        const val INITIAL_STATE = 0

        /** The history row to show; set before the screen is started. */
        var historyBean: TextTransHistoryBean? = null

        /** -1: historyBean comes from a history list. */
        var selectedIndex = -1
    }

    // 延迟加载资源
    val collectDao = lazy {
        val context = AppContextHolder.context
        val database = AppDatabase.getDatabase(context)
        database.textTransCollectDao()
    }

    /** The status-bar padding is applied once. */
    var statusBarPaddingApplied = false


    /**
     * Text is filled and the collect state looked up only when selectedIndex is -1. Any other
     * value leaves both texts null and marks the collect button selected.
     */
    override fun initView() {
        // 处理窗口插入
        binding?.rootContainer?.let { ViewCompat.setOnApplyWindowInsetsListener(it, CollectResultInsetsListener(this, it)) }
        // 返回
        binding?.leftIcon?.let { ViewClickBinder.bind(it, ResultCloseClickListener(this)) }

        // 文字翻译原文
        binding?.titleText?.text = if (selectedIndex == -1) historyBean?.srcContent else null
        // 文字翻译结果
        binding?.subtitleText?.text = if (selectedIndex == -1) historyBean?.dstContent else null

        // 复制文字翻译结果
        binding?.topIcon?.let {
            ViewClickBinder.bind(it, CopyDstContentClickLambda)
        }

        binding?.bottomIcon?.let {
            ViewClickBinder.bind(it, LandscapeOpenAction)
        }

        // 查询收藏状态
        if (selectedIndex == -1) {
            // Runs in lifecycleScope, so it is cancelled with the activity. The Boolean result
            // goes to CollectSelectionHandler and errors go to CollectResultErrorAction.
            lifecycleScope.launch {
                try {
                    val collected = withContext(Dispatchers.IO) { HistoryCollectCheck(this@CollectAndHistoryResultActivity).check() }
                    CollectSelectionHandler(this@CollectAndHistoryResultActivity)(collected)
                } catch (e: Exception) {
                    CollectResultErrorAction(this@CollectAndHistoryResultActivity)(e)
                }
            }
        } else {
            // 收藏按钮为选中态
            binding?.rightIcon?.isSelected = true
        }

        // 收藏/取消收藏
        binding?.rightIcon?.let {
            ViewClickBinder.bind(it, CollectToggleClick(this))
        }

        // 原文tts
        binding?.rightAnimation?.let {
            ViewClickBinder.bind(it, CollectResultTtsClickAction(this))
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // initView reads this shared field, so clearing it leaves no stale entry for the next
        // opening. It is kept when the screen is only being recreated.
        if (!isChangingConfigurations) {
            historyBean = null
        }
    }

    override fun onPause() {
        super.onPause()
        // Pending TTS work and the shared player are released on every pause. The listener is
        // detached so player callbacks no longer reach this activity.
        TtsUploader.cancel()
        with(AudioPlayer.InstanceHolder.INSTANCE) {
            release()
            player.playbackListener = null
        }
    }

    fun toggleSuccessAnimation(isSuccess: Boolean) {
        binding?.rightAnimation?.run {
            if (isSuccess) {
                // The failure branch only sets alpha to 0 and leaves visibility unchanged.
                visibility = View.VISIBLE
                alpha = 1f
                playAnimation()
            } else {
                alpha = 0f
                pauseAnimation()
            }
        }
    }

    fun toggleLoadingAnimation(isSuccess: Boolean) {
        binding?.leftAnimation?.run {
            if (isSuccess) {
                // Reset so each start plays from the beginning.
                progress = 0.0f
                alpha = 1f
                playAnimation()
            } else {
                pauseAnimation()
                cancelAnimation()
                alpha = 0f
            }
        }
    }
}
