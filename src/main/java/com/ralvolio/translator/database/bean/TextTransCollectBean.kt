package com.ralvolio.translator.database.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A collected (starred) translation. historyId links it to the text_trans_history_table row it was
 * made from; the texts and codes are copied so the collect outlives that row.
 */
@Entity(tableName = "text_trans_collect_table")
class TextTransCollectBean(
    @ColumnInfo(name = "history_id") var historyId: Long,
    @ColumnInfo(name = "src_code") var srcCode: String,
    @ColumnInfo(name = "dst_code") var dstCode: String,
    @ColumnInfo(name = "src_content") var srcContent: String,
    @ColumnInfo(name = "dst_content") var dstContent: String
) {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "collect_id")
    var collectId: Long = 0

    /** A collect of the given history row. */
    @Ignore
    constructor(history: TextTransHistoryBean) :
        this(history.historyId, history.srcCode, history.dstCode, history.srcContent, history.dstContent)
}
