/*
 * Room data-access interface for voice translation rows. It reads them unordered, by a set of ids
 * or by content pattern, inserts them singly or in bulk with replace on conflict, and deletes them
 * by bean, by id or all at once.
 */
package com.ralvolio.translator.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ralvolio.translator.database.bean.VoiceTransBean

// 语音翻译
@Dao
interface VoiceTransDao {
    @Query("SELECT * FROM voice_trans_table")
    fun getAll(): List<VoiceTransBean?>

    @Query("SELECT * FROM voice_trans_table WHERE id IN (:voiceIds)")
    fun loadAllByIds(voiceIds: IntArray): List<VoiceTransBean?>

    /**
     * Both arguments go straight into LIKE, so callers must add any % wildcards; returns null when
     * nothing matches.
     */
    @Query("SELECT * FROM voice_trans_table WHERE src_content LIKE :first AND dst_content LIKE :last LIMIT 1")
    fun findByName(first: String, last: String): VoiceTransBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: VoiceTransBean): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg users: VoiceTransBean): LongArray

    @Delete
    fun delete(user: VoiceTransBean)

    @Query("DELETE FROM voice_trans_table")
    fun delete()

    /**
     * Returns how many rows were deleted, which is 0 when the id is absent.
     */
    @Query("DELETE FROM voice_trans_table where id = :id")
    fun deleteId(id: Long): Int
}
