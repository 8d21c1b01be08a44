package com.ralvolio.translator

import android.content.Context
import android.text.TextUtils
import java.io.File
import java.security.MessageDigest

object CacheFileUtils {
    fun deleteCacheFile(context: Context?, file: File) {
        context ?: return
        val ttsDir = TtsFileHelper.instance.getTtsDirNoSuffix(context)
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
        val ttsDir = TtsFileHelper.instance.getTtsDirNoSuffix(context)
        if (TextUtils.equals("-1", ttsDir)) return null
        // For example, dstCode "en" gives <ttsDir>/en.wav. The file need not exist yet.
        return File(
            File(ttsDir),
            "$dstCode.wav"
        )
    }
}

/**
 * File name (without .wav) of the speech cached for a text: the MD5 of the text in hex, so any text
 * gives a valid name. A null text is keyed as the empty one.
 */
fun String?.toCacheKey(): String =
    MessageDigest.getInstance("MD5").digest((this ?: "").toByteArray())
        .joinToString("") { "%02x".format(it) }
