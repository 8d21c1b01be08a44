package com.ralvolio.translator

import android.widget.LinearLayout
import com.ralvolio.translator.database.bean.VoiceTransBean
import com.ralvolio.translator.module.voice.CurrentPlayBean
import com.ralvolio.translator.module.voice.VoiceTranslationFragment

internal class VoiceItemListener(private val fragment: VoiceTranslationFragment) : VoiceTransAdapter.VoiceItemListener {
    override fun onItemClick(view: LinearLayout, bean: VoiceTransBean, position: Int) {
        // Only one popup is open at a time, so the previous one is dismissed first.
        fragment.popupWindow?.dismiss()
        fragment.context?.let {
            val anchorLoc = IntArray(2)
            // The anchor's screen Y becomes marginTop. It stays 0 when binding is null.
            fragment.binding?.anchorView?.getLocationOnScreen(anchorLoc)

            val itemLoc = IntArray(2)
            view.getLocationOnScreen(itemLoc)

            fragment.popupWindow = VoiceTransPopupWindow(it).also {
                it.listener = DeleteRecordListener(bean, fragment, position)
            }
            fragment.popupWindow?.showAt(
                anchor = view,
                isLeft = bean.isLeft,
                itemLoc,
                offsetX = DensityUtils.dp(14f),
                offsetY = DensityUtils.dp(6f),
                marginTop = anchorLoc[1]
            )
        }
    }

    override fun onItemLongClick(position: Int, bean: VoiceTransBean) {

        //播放
        //停止其他
        try {
            // Stops current playback first. Release errors are ignored so the new request still
            // runs.
            AudioPlayer.InstanceHolder.instance.release()
        } catch (e: Exception) {
            //ignore
        }

        // Clears a different previous item's flags and redraws its row. A pos of -1 means nothing
        // was playing.
        if (fragment.currentPlay.pos != -1 && fragment.currentPlay.pos != position) {
            fragment.currentPlay.data?.pendPlay = false
            fragment.currentPlay.data?.downing = false
            fragment.currentPlay.data?.playing = false
            fragment.ttsAdapter?.notifyItemChanged(fragment.currentPlay.pos)
        }

        fragment.currentPlay = CurrentPlayBean(position, bean)

        fragment.context?.let {
            // dstCode must be non-null, or this throws NullPointerException.
            TtsUploader.upload(it, bean.dstCode!!, bean.dstContent, fragment.ttsUploadCallback)
        }
    }
}
