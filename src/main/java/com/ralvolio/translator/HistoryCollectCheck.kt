/*
 * Answers true only when the history record held statically on CollectAndHistoryResultActivity has
 * at least one collect entry in the activity's DAO; with no record it answers false.
 */
package com.ralvolio.translator

import com.ralvolio.translator.module.collect.result.CollectAndHistoryResultActivity

/**
 * 收藏历史结果判断
 */
class HistoryCollectCheck(
    private val activity: CollectAndHistoryResultActivity
) {
    fun check(): Boolean {
        val history = CollectAndHistoryResultActivity.historyBean
        var collected = false
        if (history != null) {
            val result = activity.collectDao.value.getCollectByHistoryId(history.historyId)
            if (result.isNotEmpty()) {
                collected = true
            }
        }
        return collected
    }
}
