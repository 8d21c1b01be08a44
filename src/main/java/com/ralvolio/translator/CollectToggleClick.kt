package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.database.bean.TextTransCollectBean
import com.ralvolio.translator.module.collect.result.CollectAndHistoryResultActivity

internal class CollectToggleClick(private val activity: CollectAndHistoryResultActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        val history = CollectAndHistoryResultActivity.historyBean
        // The collect row is built from the history row shown.
        val value = if (CollectAndHistoryResultActivity.selectedIndex == -1 && history != null) {
            TextTransCollectBean(history)
        } else {
            null
        }
        // Unless a history row is shown, nothing happens, not even the selection toggle.
        if (value != null) {
            val anyBoolean = it.isSelected
            // Selected means already collected: a selected view deletes, an unselected one
            // inserts.
            if (anyBoolean) {
                activity.collectDao.value.deleteByHistoryId(value.historyId)
            } else {
                val insertId = activity.collectDao.value.insert(value)
                // The success toast appears only when insert reports a new row id.
                if (insertId > 0) {
                    ToastUtil.showToastResText(R.string.collect_success)
                }
            }
            // Flipped only after the database call, so the next click takes the other branch.
            it.isSelected = !it.isSelected
        }
    }
}
