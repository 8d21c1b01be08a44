/*
 * Gives the folder path for temporary TTS audio through one lazily created shared instance.
 */
package com.ralvolio.translator

import android.content.Context
import java.io.File

class TtsFileHelper private constructor() {
    fun getTtsDirNoSuffix(context: Context): String {
        val dir = context.getExternalFilesDir("tts_wav_temp")
        // Returns "-1" when there is no external directory; otherwise the path ends with a
        // separator, ready for a file name.
        if (dir == null) {
            return "-1"
        }
        return dir.absolutePath + File.separator
    }

    companion object {
        val instance: TtsFileHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TtsFileHelper() }
    }
}
