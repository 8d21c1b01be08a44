package com.ralvolio.translator.database.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One translated document: language codes, the preview URLs of the original (srcContent) and the
 * translation (dstContent), the download URL of the translated file, the name shown in the list
 * and the server's file name.
 */
@Entity(tableName = "document_trans_history_table")
data class DocumentTransHistoryBean(
    @ColumnInfo(name = "src_code") var srcCode: String,
    @ColumnInfo(name = "dst_code") var dstCode: String,
    @ColumnInfo(name = "src_content") var srcContent: String?,
    @ColumnInfo(name = "dst_content") var dstContent: String?,
    @ColumnInfo(name = "dst_download_url") var dstDownloadUrl: String?,
    @ColumnInfo(name = "name") var name: String?,
    @ColumnInfo(name = "filename") var filename: String?
) {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0
}
