/*
 * Room data-access interface for the document translation history table. It reads rows newest
 * first by id, either all of them, the latest ten or one page at a time, and also counts rows,
 * inserts with replace, and deletes one row or all rows.
 */
package com.ralvolio.translator.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ralvolio.translator.database.bean.DocumentTransHistoryBean

@Dao
interface DocumentTransHistoryDao {

    @Query("SELECT * FROM document_trans_history_table ORDER BY id DESC")
    fun getAll(): List<DocumentTransHistoryBean?>

    @Query("SELECT * FROM document_trans_history_table ORDER BY id DESC LIMIT 10")
    fun getRecentTenHistory(): List<DocumentTransHistoryBean?>

    @Query("SELECT COUNT(*) FROM document_trans_history_table")
    fun count(): Int


    /**
     * Pages hold ten rows and are counted from 1, so page 1 skips 0 rows and page 3 skips 20,
     * returning rows 21 to 30.
     */
    @Query("SELECT * FROM document_trans_history_table ORDER BY id DESC LIMIT 10 OFFSET (:page-1)*10")
    fun getHistoryByPage(page:Int): List<DocumentTransHistoryBean?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: DocumentTransHistoryBean): Long

    @Delete
    fun delete(bean: DocumentTransHistoryBean)

    @Query("DELETE FROM document_trans_history_table")
    fun clear()


}
