package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.database.bean.TextTransCollectBean
import com.ralvolio.translator.module.collect.result.CollectAndHistoryResultActivity

internal class CollectToggleClick(private val activity: CollectAndHistoryResultActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        val value = if (WebNavigator.collectId == -1) {
            TextTransCollectBean(WebNavigator.sourceText)
        } else {
            null
        }
        // Unless collectId is -1, nothing happens, not even the selection toggle.
        if (value != null) {
            val anyBoolean = it.isSelected
            // Selected means already collected: a selected view deletes, an unselected one
            // inserts.
            if (anyBoolean) {
                if (WebNavigator.collectId == -1) {
                    value.historyId?.let { id -> activity.collectDao.value.deleteByHistoryId(id.toLong()) }
                } else {
                    activity.collectDao.value.delete(value)
                }
            } else {
                val insertCount = activity.collectDao.value.insert(value)
                // The success toast appears only when insert reports a positive count.
                if (insertCount > 0) {
                    showToastResText(R.string.collect_success)
                }
            }
            // Flipped only after the database call, so the next click takes the other branch.
            it.isSelected = !it.isSelected
        }
    }
}
