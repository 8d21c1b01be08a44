package com.ralvolio.translator

import com.ralvolio.translator.database.AppDatabase

class VoiceTransLoadLambda(val viewModel: VoiceTranslationViewModel2) {
    suspend fun load() {
        // The database read runs on the IO dispatcher. The list is posted after it returns.
        val list = CoroutineLauncher.runOn(
            { AppDatabase.getDatabase(appContext).voiceTransDao().getAll() },
            Dispatchers.io
        )
        viewModel.targetFlow.post(list)
    }
}
