package com.ralvolio.translator.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ralvolio.translator.database.bean.DocumentTransHistoryBean;
import com.ralvolio.translator.database.bean.TextTransCollectBean;
import com.ralvolio.translator.database.bean.TextTransHistoryBean;
import com.ralvolio.translator.database.bean.VoiceTransBean;
import com.ralvolio.translator.database.dao.DocumentTransHistoryDao;
import com.ralvolio.translator.database.dao.TextTransCollectDao;
import com.ralvolio.translator.database.dao.TextTransHistoryDao;
import com.ralvolio.translator.database.dao.VoiceTransDao;

/**
 * The app's Room database: text history, text collects, document history and voice translations.
 * The DAOs are called from coroutines and from the main thread alike, so main-thread queries are
 * allowed. Room's compiler generates its implementation at build time.
 */
@Database(
        entities = {TextTransHistoryBean.class, TextTransCollectBean.class, DocumentTransHistoryBean.class, VoiceTransBean.class},
        version = 1,
        exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase instance;

    public abstract TextTransHistoryDao textTransHistoryDao();

    public abstract TextTransCollectDao textTransCollectDao();

    public abstract DocumentTransHistoryDao documentTransHistoryDao();

    public abstract VoiceTransDao voiceTransDao();

    public static AppDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "translator_database")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
