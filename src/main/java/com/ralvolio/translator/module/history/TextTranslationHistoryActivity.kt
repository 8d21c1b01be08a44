/*
 * Shows the text translation history list and coordinates playback of speech for each row.
 * initView sets up insets, toolbar clicks, load-more and the RecyclerView, then starts
 * CollectHistoryCoroutine and the first loadHistoryPage. currentPlay records the row that is
 * downloading or playing, and ItemEventListener.PlayAction fills it before calling TtsUploader.
 * ttsCallback plays the returned file through AudioPlayer with downloadCallback, and the callbacks
 * end in resetPlayback, which clears the row's flags and redraws it. onDestroy stops everything
 * through stopAllPlayback and detaches the player listener.
 */
package com.ralvolio.translator.module.history

import android.view.View
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.airbnb.lottie.LottieAnimationView
import com.ralvolio.translator.AppContextHolder
import com.ralvolio.translator.AudioPlayer
import com.ralvolio.translator.AudioPlayerHelper
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.CacheFileUtils
import com.ralvolio.translator.ClickDispatcher2
import com.ralvolio.translator.ClickDispatcher6
import com.ralvolio.translator.CollectHistoryCoroutine
import com.ralvolio.translator.loadHistoryPage
import com.ralvolio.translator.DividerDecoration
import com.ralvolio.translator.HistoryAdapter
import com.ralvolio.translator.HistoryViewHolder
import com.ralvolio.translator.ItemBinderAdapter
import com.ralvolio.translator.MultiResultCallback
import com.ralvolio.translator.R
import com.ralvolio.translator.RefreshListBinding
import com.ralvolio.translator.ResultHandler2
import com.ralvolio.translator.TranslationViewModel
import com.ralvolio.translator.TtsUploader
import com.ralvolio.translator.VoiceTransPopupWindow
import com.ralvolio.translator.database.AppDatabase
import com.ralvolio.translator.database.bean.TextTransHistoryBean
import com.ralvolio.translator.toCacheKey
import kotlinx.coroutines.launch
import java.io.File

class TextTranslationHistoryActivity :
    BaseBindingActivity<RefreshListBinding>(R.layout.activity_text_translation_history_layout) {

    // 当前播放状态追踪
  @Keep
  data class CurrentPlayBean(
    var pos:Int = -1,
    val data: TextTransHistoryBean? = null
  )

  var popupWindow: VoiceTransPopupWindow? = null
  var adapter: HistoryAdapter<TextTransHistoryBean>? = null

  val viewModel by viewModels<TranslationViewModel>()

    // Lazy(延迟)方式初始化 DAO
    val daoLazy = lazy {
        AppDatabase.getDatabase(AppContextHolder.context).textTransHistoryDao()
    }
    // Lazy(延迟) 方式初始化 Adapter
    val adapterLazy = lazy {
        // The same instance is registered in initView and walked in stopAllPlayback, so both work
        // on the same bound items.
        ItemBinderAdapter()
    }

    // ---- 当前正在播放项追踪 ----
    var currentPlay = CurrentPlayBean()

    companion object{
      // DEFAULT_INDEX - 1, that is -1, is the value of currentPlay.pos that means no active row,
      // checked here and in ItemEventListener.
      const val DEFAULT_INDEX = 0
    }

  /**
   * Clears the current bean's three state flags and redraws its row, but keeps pos and data, so
   * the same CurrentPlayBean stays recorded after a reset.
   */
  fun resetPlayback() {
    currentPlay.data?.isPlaying = false
    currentPlay.data?.isDowning = false
    currentPlay.data?.isPendPlay = false

    /** 恢复默认值*/
    if (currentPlay.pos != DEFAULT_INDEX - 1 ) {
      adapter?.notifyItemChanged(currentPlay.pos)
    }
  }

  fun showList() {
    binding?.toolbarLayout?.visibility = View.VISIBLE
    binding?.titleText?.visibility = View.GONE
  }

  // ---- 语音回调 ----
    val ttsCallback = object : TtsUploader.TtsCallback() {

        // Results whose hash differs from the current item's dstContent are dropped, since
        // PlayAction replaces currentPlay whenever another row is tapped.
        override fun onSuccess(hash: String?, filePath: String?) {
            if (hash != currentPlay.data?.dstContent)
                return

            // Playback starts only while isPendPlay is still true; stopAllPlayback clears it, so a
            // result arriving after a stop only redraws the row.
            if (currentPlay.data?.isPendPlay == true) {
                currentPlay.data?.isPlaying = true
                currentPlay.data?.isDowning = false
                currentPlay.data?.isPendPlay = false
                filePath?.let {
                    try {
                        AudioPlayer.InstanceHolder.INSTANCE.release()
                    } catch (e: Exception) {
                    }
                    AudioPlayer.InstanceHolder.INSTANCE.play(
                      this@TextTranslationHistoryActivity, it,
                      downloadCallback
                    )
                }
            }
          // The row is redrawn whether or not playback started, unless pos is -1.
          if (currentPlay.pos != DEFAULT_INDEX - 1) {
            adapter?.notifyItemChanged(currentPlay.pos)
          }
        }

        // A failed download deletes any file it left at filePath before the row is reset.
        override fun onError(filePath: String?) {
          if (filePath != null) {
            CacheFileUtils.deleteCacheFile(this@TextTranslationHistoryActivity, File(filePath))
          }

          resetPlayback()
        }

    }

  // 语音播放结束回调
  val downloadCallback = object : AudioPlayerHelper.PlaybackListener() {

    override fun onCompleted() {
      resetPlayback()
    }

    // The cached wav for the current item's text, found through dstContent.toCacheKey(), is
    // deleted before the reset so the failed file is not kept.
    override fun onFailed() {

      val currentBean = currentPlay.data
      val key = currentBean?.dstContent.toCacheKey()
      CacheFileUtils.getWavFile(this@TextTranslationHistoryActivity, key)?.let {
        CacheFileUtils.deleteCacheFile(this@TextTranslationHistoryActivity, it)
      }
      resetPlayback()

    }
  }

  override fun initView() {
    /**
     * 底部 Insets 处理，根布局
     */
    binding?.contentLayout?.let {
      ViewCompat.setOnApplyWindowInsetsListener(it,
        ResultHandler2(
          it, 5)
      )
    }
    /** 标题栏 */
    binding?.backButton?.setOnClickListener(ClickDispatcher2(this, 5))
    binding?.titleText?.setOnClickListener(ClickDispatcher6(this, 8))
    /**
     * 刷新组件
     */
    binding?.refreshLayout?.run {
      // Pull-to-refresh is turned off; only load-more is handled, through MultiResultCallback.
      setEnableRefresh(false)
      setOnLoadMoreListener(
        MultiResultCallback(
          this@TextTranslationHistoryActivity, 2))
    }

    // ---------- 列表区域 ----------
    binding?.recyclerView?.run {
      layoutManager = LinearLayoutManager(context)

      // 关闭条目动画
      (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
        false
      // With the animator removed, the notifyItemChanged calls made by the playback code redraw
      // rows without animating.
      itemAnimator = null

      val divider = DividerDecoration(context)
      divider.asSpace = true
      divider.setSize(12)
      divider.build().addTo(this)

      val activity = this@TextTranslationHistoryActivity
      // The ItemBinderAdapter from adapterLazy draws TextTransHistoryBean rows and
      // ItemEventListener receives item clicks. The same HistoryAdapter is kept on the activity
      // for notifyItemChanged and set on the RecyclerView.
      activity.adapter = HistoryAdapter<TextTransHistoryBean>()
        .also { a ->
          a.register(TextTransHistoryBean::class.java, adapterLazy.value)
        }
      activity.adapter?.itemClickListener = ItemEventListener(activity)
      adapter = activity.adapter
    }
    // 启动页面协程
    lifecycleScope.launch { CollectHistoryCoroutine(this@TextTranslationHistoryActivity).run() }
    /**
     * 拉取历史数据
     */
    val model = viewModel
    val layout = binding?.refreshLayout
    model.viewModelScope.launch { loadHistoryPage(model, layout) }
  }

  /** 停止所有播放 */
  fun stopAllPlayback() {
    // 停掉所有下载/播放任务
    TtsUploader.cancel()

    // 停止音频播放
    try {
      AudioPlayer.InstanceHolder.INSTANCE.release()
    } catch (e: Exception) {
    }

    /** Reset */
    currentPlay.data?.isPendPlay = false
    currentPlay.data?.isDowning = false
    currentPlay.data?.isPlaying = false

    // 所有已绑定的 item 立刻显示静止的喇叭图标
    adapterLazy.value.items.forEach { obj ->
      val lmLoading = obj.getView(R.id.lm_loading) as LottieAnimationView
      val lmPause = obj.getView(R.id.lm_pause) as LottieAnimationView
      val lmPend = obj.getView(R.id.lm_pend) as LottieAnimationView
      // Each bound item is put straight into the idle look: the loading animation is stopped on
      // its last frame and shown, and the pause and pending views are hidden. The adapter is not
      // notified. pos is then set to -1, so later resetPlayback or ttsCallback calls skip
      // notifyItemChanged.
      lmLoading.cancelAnimation()
      lmLoading.progress = 1f
      lmPause.alpha = 0f
      lmLoading.alpha = 1f
      lmPend.cancelAnimation()
      lmPend.alpha = 0f
    }

    // 丢失"当前播放的是谁"的上下文
    currentPlay.pos = -1
  }

  override fun onDestroy() {
    // 关闭气泡
    popupWindow?.dismiss()

    // 停止所有回调与播放
    stopAllPlayback()
    try {
      // The listener is cleared after stopping, so downloadCallback, which calls back into this
      // activity, is no longer attached to the shared player; failures are ignored.
      AudioPlayer.InstanceHolder.INSTANCE.player.playbackListener = null
    } catch (e: Exception) {
    }
    super.onDestroy()
  }

}
