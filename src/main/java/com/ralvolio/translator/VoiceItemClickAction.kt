/*
 * Puts a voice translation item into a pending download-and-play state and shows only the download
 * icon. It then passes the item and its adapter position to the listener's long-click callback.
 */
package com.ralvolio.translator

import com.ralvolio.translator.database.bean.VoiceTransBean

class VoiceItemClickAction(
    private val bean: VoiceTransBean,
    private val holder: VoiceTransAdapter.BaseVoiceViewHolder
) : () -> Unit {
    override fun invoke() {
        with(bean) {
            isDowning = true
            isPendPlay = true
            with(holder) {
                playIcon.alpha = 0f
                idleIcon.alpha = 0f
                downloadIcon.alpha = 1f
                listener?.onItemLongClick(adapterPosition, bean)
            }
        }
    }

}
