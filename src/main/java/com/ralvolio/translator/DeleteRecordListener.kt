/*
 * Handles the two popup buttons for one voice translation record: the left button deletes the
 * record at a fixed list position, and the right button shares its translated text. Deletion runs
 * in the fragment's lifecycle scope.
 */
package com.ralvolio.translator

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ralvolio.translator.database.AppDatabase
import com.ralvolio.translator.database.bean.VoiceTransBean
import com.ralvolio.translator.module.voice.VoiceTranslationFragment
import kotlinx.coroutines.launch

/**
 * 定义删除、分享按钮监听器
 */
class DeleteRecordListener(
    val bean: VoiceTransBean,
    val fragment: VoiceTranslationFragment,
    val position: Int
) : VoiceTransPopupWindow.Listener {
    override fun onLeftClick() {
        fragment.lifecycleScope.launch {
            // Stops audio first when the deleted row is the one playing.
            if (position == fragment.currentPlay.pos) {
                fragment.stopPlayback()
            }
            AppDatabase.getDatabase(AppContextHolder.context).voiceTransDao().deleteId(bean.id)

            fragment.ttsAdapter?.apply {
                items.removeAt(position)
                notifyItemRemoved(position)
                // Rows after the removed one move up, so their positions are rebound; removing row
                // 2 of 5 leaves 4 items and rebinds rows 2 and 3.
                notifyItemRangeChanged(position, items.size - position)
            }
            // 如果删除后列表为空，则显示空视图
            if ((fragment.ttsAdapter?.items?.size ?: 0) == 0) {
                fragment.binding?.emptyView?.visibility = View.VISIBLE
            }
        }
    }

    override fun onRightClick() {
        ShareUtil.shareText(AppContextHolder.context, bean.dstContent)
        ToastUtil.showToastResText(R.string.share_success)
    }
}
