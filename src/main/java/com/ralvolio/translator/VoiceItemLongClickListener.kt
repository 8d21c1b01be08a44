/*
 * Turns a long press on a voice item into the holder listener's item click.
 */
package com.ralvolio.translator

import android.view.View

import com.ralvolio.translator.database.bean.VoiceTransBean

class VoiceItemLongClickListener(
    val data: VoiceTransBean,
    val holder: VoiceTransAdapter.BaseVoiceViewHolder
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        holder.listener?.onItemClick(holder.container, data, holder.adapterPosition)
        // Returning true consumes the long press, even when no listener is set.
        return true
    }
}
