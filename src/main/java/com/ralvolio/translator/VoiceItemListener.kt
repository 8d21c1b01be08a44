/*
 * Handles taps on the fragment's voice translation bubbles. A click closes any open popup and
 * shows a new delete menu beside the bubble. A long click releases the audio player, clears the
 * play flags of the row that was playing before, stores the new row in currentPlay, and sends the
 * bean's target code and translated text to TtsUploader with the fragment's callback.
 */
package com.ralvolio.translator

import android.widget.LinearLayout
import com.ralvolio.translator.database.bean.VoiceTransBean
import com.ralvolio.translator.module.voice.CurrentPlayBean
import com.ralvolio.translator.module.voice.VoiceTranslationFragment

internal class VoiceItemListener(private val fragment: VoiceTranslationFragment) : VoiceTransAdapter.VoiceItemListener {
    override fun onItemClick(view: LinearLayout, bean: VoiceTransBean, position: Int) {
        fragment.popupWindow?.dismiss()
        fragment.context?.let {
            // Screen coordinates of the bubble, used to place the popup beside it.
            val itemLoc = IntArray(2)
            view.getLocationOnScreen(itemLoc)

            fragment.popupWindow = VoiceTransPopupWindow(it).also {
                it.listener = DeleteRecordListener(bean, fragment, position)
            }
            // A left bubble's menu lines up with its left edge, a right bubble's with its right
            // edge.
            fragment.popupWindow?.showAt(
                view,
                !bean.isLeft,
                itemLoc,
                DensityUtils.dpToPx(14f),
                DensityUtils.dpToPx(6f),
                DensityUtils.screenHeight()
            )
        }
    }

    override fun onItemLongClick(position: Int, bean: VoiceTransBean) {

        //播放
        //停止其他
        try {
            // A failure to release is ignored so that the new playback still goes ahead.
            AudioPlayer.InstanceHolder.INSTANCE.release()
        } catch (e: Exception) {
            //ignore
        }

        // A pos of -1 means nothing was playing; when the same row is long-clicked again, its
        // flags are not reset here.
        if (fragment.currentPlay.pos != -1 && fragment.currentPlay.pos != position) {
            fragment.currentPlay.data?.isPendPlay = false
            fragment.currentPlay.data?.isDowning = false
            fragment.currentPlay.data?.isPlaying = false
            fragment.ttsAdapter?.notifyItemChanged(fragment.currentPlay.pos)
        }

        fragment.currentPlay = CurrentPlayBean(position, bean)

        fragment.context?.let {
            TtsUploader.upload(it, bean.dstCode, bean.dstContent, fragment.ttsUploadCallback)
        }
    }
}
