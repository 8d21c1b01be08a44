/*
 * Loads every saved voice translation on the IO dispatcher, drops null rows, then replaces the
 * list flow's value on the caller's context.
 */
package com.ralvolio.translator

import com.ralvolio.translator.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VoiceTransLoadLambda(val viewModel: VoiceTranslationViewModel2) {
    suspend fun load() {
        val list = withContext(Dispatchers.IO) {
            AppDatabase.getDatabase(AppContextHolder.context).voiceTransDao().getAll().filterNotNull()
        }
        viewModel.voiceListFlow.value = list
    }
}
