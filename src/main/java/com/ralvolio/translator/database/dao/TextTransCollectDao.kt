/*
 * Room data-access interface for collected text translations, keyed by collect_id and tied to a
 * history row through history_id. Reads return rows newest first by collect_id. Rows can be
 * deleted one at a time, by either id, or all at once.
 */
package com.ralvolio.translator.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ralvolio.translator.database.bean.TextTransCollectBean

@Dao
interface TextTransCollectDao {

    @Query("SELECT * FROM text_trans_collect_table ORDER BY collect_id DESC")
    fun getAll(): List<TextTransCollectBean>

    /**
     * Returns every collect row pointing at that history row, or an empty list when none does.
     */
    @Query("SELECT * FROM text_trans_collect_table WHERE history_id = :historyId")
    fun getCollectByHistoryId(historyId: Long): List<TextTransCollectBean>

    @Query("SELECT * FROM text_trans_collect_table WHERE collect_id = :collectId")
    fun getCollectByCollectId(collectId: Long): List<TextTransCollectBean>

    @Query("SELECT COUNT(*) FROM text_trans_collect_table")
    fun count(): Int

    /**
     * Uses the same ten-per-page scheme counted from 1, so page 2 returns rows 11 to 20.
     */
    @Query("SELECT * FROM text_trans_collect_table ORDER BY collect_id DESC LIMIT 10 OFFSET (:page-1)*10")
    fun getCollectByPage(page: Int): List<TextTransCollectBean>

    @Query("SELECT * FROM text_trans_collect_table ORDER BY collect_id DESC LIMIT 10")
    fun getRecentTenCollect(): List<TextTransCollectBean>

    /**
     * With REPLACE, a bean that clashes with an existing row's key overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: TextTransCollectBean): Long

    @Delete
    fun delete(bean: TextTransCollectBean)

    @Query("DELETE FROM text_trans_collect_table where history_id = :historyId")
    fun deleteByHistoryId(historyId: Long)

    @Query("DELETE FROM text_trans_collect_table where collect_id = :collectId")
    fun deleteByCollectId(collectId: Long)

    @Query("DELETE FROM text_trans_collect_table")
    fun clear()
}
