package com.ralvolio.translator

import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralvolio.translator.database.AppDatabase
import com.ralvolio.translator.database.bean.VoiceTransBean
import com.ralvolio.translator.module.voice.CurrentPlayBean
import com.ralvolio.translator.module.voice.VoiceTransData
import com.ralvolio.translator.module.voice.VoiceTranslationFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * 语音翻译状态收集器
 * 负责收集语音翻译ViewModel的事件并处理
 */
class VoiceStateCollector(private val fragment: VoiceTranslationFragment) {
    
    /**
     * 开始收集
     */
    suspend fun collect() {
        fragment.run {
            // Collects until the lifecycle drops below CREATED, which only happens on destroy;
            // each run builds a new collector.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                VoiceFlowCollector(fragment).collect()
            }
        }
    }
    
    /**
     * 语音事件流收集器
     */
    private class VoiceFlowCollector(private val fragment: VoiceTranslationFragment) {
        suspend fun collect() {
            with(fragment) {
                viewModel.eventFlow.collect(VoiceTransEmitter(fragment))
            }
        }
    }

    private class VoiceTransEmitter(private val fragment: VoiceTranslationFragment) : FlowCollector<VoiceTransData?> {
        /**
         * Null events are only logged; everything below runs only for a non-null value.
         */
        override suspend fun emit(value: VoiceTransData?) {
            fragment.run {
                Log.d(logTag, "onEvent------->$value")
                if (value != null) {
                    VipNavigator.showRemainingFreeToast()
                    val bean = VoiceTransBean(
                        0L,
                        value.srcCode,
                        value.dstCode,
                        value.srcContent,
                        value.dstContent,
                        value.isLeft
                    )
                    // The entry is stored before it is shown, so it is saved even when no adapter
                    // is set. The row id is kept so the bubble can be deleted later.
                    bean.id = AppDatabase.getDatabase(AppContextHolder.context).voiceTransDao().insert(bean)
                    // 追加到列表末尾并刷新
                    ttsAdapter?.let {
                        val list = it.items
                        val size = list.size
                        list.add(bean)
                        // The inserted count is list.size - size, always 1 here, starting at the
                        // old end of the list.
                        it.notifyItemRangeInserted(size, list.size - size)
                    }
                    // 自动播放时立即合成并播放译文
                    if (isAutoPlay) {
                        // Marks the bean as loading and waiting to play before synthesis starts.
                        bean.isDowning = true
                        bean.isPendPlay = true
                        // The index of the just-appended bean is size - 1; with no adapter it
                        // becomes -1. It is set before synthesis so the callback marks this bean.
                        currentPlay = CurrentPlayBean((ttsAdapter?.items?.size ?: 0) - 1, bean)
                        context?.let { ctx ->
                            TtsUploader.upload(ctx, bean.dstCode, bean.dstContent, ttsUploadCallback)
                        }
                    }
                    val count = ttsAdapter?.items?.size ?: 0
                    binding?.emptyView?.visibility = View.GONE
                    // Keeps scrollToPosition from getting -1 when the list is empty or no adapter
                    // is set.
                    if (count != 0) {
                        binding?.recyclerView?.scrollToPosition(count - 1)
                    }
                }
            }
        }
    }
}
