/*
 * Calls delete on the voice translation DAO of the app-wide database.
 */
package com.ralvolio.translator

import com.ralvolio.translator.database.AppDatabase

/** 删除语音翻译记录 */
class VoiceTransDeleteCoroutine {

    suspend operator fun invoke() {
        AppDatabase.getDatabase(AppContextHolder.context).voiceTransDao().apply {
            delete()
        }
    }
}
