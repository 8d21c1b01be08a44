package com.ralvolio.translator.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ralvolio.translator.database.bean.DocumentTransHistoryBean
import com.ralvolio.translator.database.bean.TextTransCollectBean
import com.ralvolio.translator.database.bean.TextTransHistoryBean
import com.ralvolio.translator.database.bean.VoiceTransBean
import com.ralvolio.translator.database.dao.DocumentTransHistoryDao
import com.ralvolio.translator.database.dao.TextTransCollectDao
import com.ralvolio.translator.database.dao.TextTransHistoryDao
import com.ralvolio.translator.database.dao.VoiceTransDao

/**
 * The app's Room database: text history, text collects, document history and voice translations.
 * The DAOs are called from coroutines and from the main thread alike, so main-thread queries are
 * allowed.
 */
@Database(
    entities = [
        TextTransHistoryBean::class,
        TextTransCollectBean::class,
        DocumentTransHistoryBean::class,
        VoiceTransBean::class
    ],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun textTransHistoryDao(): TextTransHistoryDao

    abstract fun textTransCollectDao(): TextTransCollectDao

    abstract fun documentTransHistoryDao(): DocumentTransHistoryDao

    abstract fun voiceTransDao(): VoiceTransDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getDatabase(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "translator_database")
                    .allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }
    }
}
