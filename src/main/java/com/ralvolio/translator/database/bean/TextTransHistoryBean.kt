package com.ralvolio.translator.database.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * One text translation: language codes and texts of both sides. historyId is given by Room on
 * insert. The play flags are list state only and are not stored.
 */
@Entity(tableName = "text_trans_history_table")
class TextTransHistoryBean(
    @ColumnInfo(name = "src_code") var srcCode: String,
    @ColumnInfo(name = "dst_code") var dstCode: String,
    @ColumnInfo(name = "src_content") var srcContent: String,
    @ColumnInfo(name = "dst_content") var dstContent: String
) {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "history_id")
    var historyId: Long = 0

    @Ignore
    var isPlaying: Boolean = false

    @Ignore
    var isDowning: Boolean = false

    @Ignore
    var isPendPlay: Boolean = false
}
