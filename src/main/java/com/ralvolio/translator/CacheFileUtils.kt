package com.ralvolio.translator

import android.content.Context
import android.text.TextUtils
import java.io.File

object CacheFileUtils {
    fun deleteCacheFile(context: Context?, file: File) {
        context ?: return
        val ttsDir = TtsFileHelper.instance.getTtsDir(context)
        // A TTS directory of "-1" counts as unavailable, so nothing is deleted.
        if (TextUtils.equals("-1", ttsDir)) return

        //删除指定的文件
        file.takeIf {
            it.exists()
        }?.delete()
    }

    fun getWavFile(context: Context?, dstCode: String?): File? {
        context ?: return null
        dstCode ?: return null
        val ttsDir = TtsFileHelper.instance.getTtsDir(context)
        if (TextUtils.equals("-1", ttsDir)) return null
        // For example, dstCode "en" gives <ttsDir>/en.wav. The file need not exist yet.
        return File(
            File(ttsDir),
            "$dstCode.wav"
        )
    }
}
