/*
 * Reports whether any text translation history exists by counting rows through a DAO taken from
 * the app database.
 */
package com.ralvolio.translator

import com.ralvolio.translator.database.AppDatabase
import com.ralvolio.translator.database.dao.TextTransHistoryDao

object TranslationHistoryChecker {
    /**
     * Built on first access by TranslationDaoLoader, so the database is only fetched when the
     * first check runs.
     */
    val historyDao: TextTransHistoryDao by lazy(TranslationDaoLoader::invoke)

    /**
     * 是否存在翻译历史记录
     * 存在，返回true，不存在，返回false
     */
    fun hasTranslationHistory(): Boolean {
        val historyCount = historyDao.count()
        return historyCount > 0
    }

    object  TranslationDaoLoader : Function0<TextTransHistoryDao> {
        override fun invoke(): TextTransHistoryDao {
            val context = AppContextHolder.context
            return AppDatabase.getDatabase(context).textTransHistoryDao()
        }
    }
}
