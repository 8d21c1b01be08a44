/*
 * Handles taps on text translation history rows: a plain click hands the row's bean to
 * CollectAndHistoryResultActivity, and bindListeners wires each holder's volume button and long
 * press to their listeners. PlayAction starts speech for one row. It switches the row into its
 * pending look and stops the shared AudioPlayer. It then clears the previously active row held in
 * the activity's currentPlay, records the new row there and asks TtsUploader for audio, whose
 * result arrives in the activity's ttsCallback.
 */
package com.ralvolio.translator.module.history

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.ralvolio.translator.AudioPlayer
import com.ralvolio.translator.HistoryItemLongClickListener
import com.ralvolio.translator.HistoryPlayClickListener
import com.ralvolio.translator.HistoryViewHolder
import com.ralvolio.translator.OnItemClickListener
import com.ralvolio.translator.R
import com.ralvolio.translator.TtsUploader
import com.ralvolio.translator.database.bean.TextTransHistoryBean
import com.ralvolio.translator.module.collect.result.CollectAndHistoryResultActivity
import com.ralvolio.translator.module.history.TextTranslationHistoryActivity.Companion.DEFAULT_INDEX
import com.ralvolio.translator.module.history.TextTranslationHistoryActivity.CurrentPlayBean

class ItemEventListener(
  val activity: TextTranslationHistoryActivity
) : OnItemClickListener<TextTransHistoryBean> {

    override fun onItemClick(
        view: View, holder: HistoryViewHolder,
        bean: TextTransHistoryBean
    ) {
      // The selected bean is passed to the result screen through its companion fields, which
      // must be set before the activity starts.
      CollectAndHistoryResultActivity.historyBean = bean
      CollectAndHistoryResultActivity.selectedIndex = -1
      activity.startActivity(Intent(activity, CollectAndHistoryResultActivity::class.java))
    }

    override fun bindListeners(holder: HistoryViewHolder) {
        // volume button
      holder.getView(R.id.volumeBtn)
        .setOnClickListener(
          HistoryPlayClickListener(holder, activity))
        // long click
      val layout = holder.getView(R.id.content_layout) as ConstraintLayout
      // The content_layout view must be a ConstraintLayout, or the cast above throws
      // ClassCastException.
      layout.setOnLongClickListener(
          HistoryItemLongClickListener(activity, layout, holder)
        )
    }

  class PlayAction(
    private val bean: TextTransHistoryBean,
    private val lmLoading: LottieAnimationView,
    private val lmPause: LottieAnimationView,
    private val lmPend: LottieAnimationView,
    private val activity: TextTranslationHistoryActivity,
    private val holder: HistoryViewHolder
  ) : () -> Unit {
    override fun invoke() {
      // These flags are what ttsCallback.onSuccess checks: isPendPlay must still be true when the
      // audio arrives for playback to start.
      bean.isDowning = true
      bean.isPendPlay = true
      // 进入下载状态
      lmLoading.alpha = 0f
      lmPause.alpha = 0f
      lmPend.alpha = 1f

      // 停掉其他播放
      try {
        // Any exception from releasing the player is swallowed so the new request still goes
        // ahead.
        AudioPlayer.InstanceHolder.INSTANCE.release()
      } catch (e: Exception) {
      }
      // A pos of DEFAULT_INDEX - 1, that is -1, means no row is active. With pos 3 and a tap on
      // row 5, row 3's flags drop to false and row 3 is redrawn. A second tap on row 3 skips the
      // reset, which would otherwise undo the flags just set above.
      val tmpBean = activity.currentPlay.data
      // 先把上一条恢复默认值
      if (activity.currentPlay.pos != DEFAULT_INDEX - 1
        && activity.currentPlay.pos != holder.getItemPosition()
      ) {
        tmpBean?.isPendPlay = false
        tmpBean?.isDowning = false
        tmpBean?.isPlaying = false
        activity.adapter?.notifyItemChanged(activity.currentPlay.pos)
      }
      // 把当前 item 设为正在下载
      activity.currentPlay =
        CurrentPlayBean(holder.getItemPosition(), bean)

      // 触发下载
      TtsUploader.upload(
        activity, bean.dstCode!!,
        bean.dstContent, activity.ttsCallback
      )
    }
  }

}
