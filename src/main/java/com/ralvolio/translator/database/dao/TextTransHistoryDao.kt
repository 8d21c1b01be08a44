/*
 * Room data-access interface for text translation history, ordered newest first by history_id. It
 * offers full, latest-ten and paged reads, lookup and deletion by history_id, a row count, insert
 * with replace, and clearing the table.
 */
package com.ralvolio.translator.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ralvolio.translator.database.bean.TextTransHistoryBean

@Dao
interface TextTransHistoryDao {

    @Query("SELECT * FROM text_trans_history_table ORDER BY history_id DESC")
    fun getAll(): List<TextTransHistoryBean>

    /**
     * Returns a list, which is empty when no row has that history_id.
     */
    @Query("SELECT * FROM text_trans_history_table WHERE history_id = :historyId")
    fun getHistoryByHistoryId(historyId: Long): List<TextTransHistoryBean>

    @Query("SELECT COUNT(*) FROM text_trans_history_table")
    fun count(): Int

    /**
     * Page 1 starts at offset 0, and each later page skips another ten rows.
     */
    @Query("SELECT * FROM text_trans_history_table ORDER BY history_id DESC LIMIT 10 OFFSET (:page-1)*10")
    fun getHistoryByPage(page: Int): List<TextTransHistoryBean>

    @Query("SELECT * FROM text_trans_history_table ORDER BY history_id DESC LIMIT 10")
    fun getRecentTenHistory(): List<TextTransHistoryBean>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: TextTransHistoryBean): Long

    @Delete
    fun delete(bean: TextTransHistoryBean)

    @Query("DELETE FROM text_trans_history_table where history_id = :historyId")
    fun deleteByHistoryId(historyId: Long)

    @Query("DELETE FROM text_trans_history_table")
    fun clear()
}
