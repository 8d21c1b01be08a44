/*
 * Handles the two buttons of a history item's popup: the left one asks for confirmation and then
 * deletes the record, the right one shares the record's translated text and shows a toast. The
 * handler keeps the row's adapter position, its record and the owning activity. Only after the
 * user confirms does the delete path touch the activity's current playback, its DAO and its
 * adapter.
 */
package com.ralvolio.translator.module.history

import com.ralvolio.translator.ConfirmDialog
import com.ralvolio.translator.R
import com.ralvolio.translator.ShareUtil
import com.ralvolio.translator.ToastUtil
import com.ralvolio.translator.VoiceTransPopupWindow
import com.ralvolio.translator.database.bean.TextTransHistoryBean

class HistoryItemMenuHandler(private val position: Int, private val historyBean: TextTransHistoryBean, private val activity: TextTranslationHistoryActivity) : VoiceTransPopupWindow.Listener {
    override fun onLeftClick() {
        deleteHistory(position, historyBean)
    }

    override fun onRightClick() {
        ShareUtil.shareText(activity, historyBean.dstContent)
        ToastUtil.showToastResText(R.string.textSharedSuccess)
    }

    // 弹出确认删除对话框
    private fun deleteHistory(position: Int, bean: TextTransHistoryBean) {
        val message = ConfirmDialog()
        val msg = activity.getString(R.string.appSureDelete)
        message.content = msg
        // The message goes both into the dialog's content field and into its content view, and the
        // view may be null.
        message.contentView?.text = msg
        message.onConfirmListener = DeleteHistoryLambda(position, activity, bean)::invoke
        message.show(activity)
    }

    // 删除单条记录,列表为空时刷新界面
    class DeleteHistoryLambda(private val position: Int, private val activity: TextTranslationHistoryActivity, private val bean: TextTransHistoryBean) {
        operator fun invoke() {
            val playStatus = activity.currentPlay
            val playingPos: Int = playStatus.pos
            // Playback is stopped only when the deleted row is the one playing, so audio does not
            // outlive its row.
            if (position == playingPos) {
                activity.stopAllPlayback()
            }
            activity.daoLazy.value.delete(bean)
            activity.adapter?.removeItem(position)
            // A null adapter counts as zero items, so the list view is refreshed once the last
            // record is gone.
            if ((activity.adapter?.itemCount ?: 0) == 0) {
                activity.showList()
            }
        }
    }
}
