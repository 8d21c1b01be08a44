package com.ralvolio.translator.database.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * One face-to-face voice translation. isLeft tells which speaker (left = source side) said it.
 * id 0 lets Room assign the key on insert. The play flags are list state only and are not stored.
 */
@Entity(tableName = "voice_trans_table")
class VoiceTransBean(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") var id: Long,
    @ColumnInfo(name = "src_code") var srcCode: String,
    @ColumnInfo(name = "dst_code") var dstCode: String,
    @ColumnInfo(name = "src_content") var srcContent: String,
    @ColumnInfo(name = "dst_content") var dstContent: String,
    @ColumnInfo(name = "is_left") var isLeft: Boolean
) {
    @Ignore
    var isPlaying: Boolean = false

    @Ignore
    var isDowning: Boolean = false

    @Ignore
    var isPendPlay: Boolean = false
}
