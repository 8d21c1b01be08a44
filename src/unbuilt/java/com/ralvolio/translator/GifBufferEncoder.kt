/*
 * Object grouping unrelated helpers: an encoder writing a GIF's decoder buffer to a file, a
 * response converter to Double, coroutine scope builders and a language table.
 */
package com.ralvolio.translator

import android.util.Log
import java.io.File
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import okhttp3.ResponseBody

object GifBufferEncoder : Transformer, ResponseConverter {
    override fun encode(data: Any, file: File, options: EncoderOptions): Boolean {
        // data must be a ResourceHolder holding a GifFrame; otherwise ClassCastException is thrown
        // before the try.
        val gifFrame = (data as ResourceHolder).get() as GifFrame
        return try {
            val buffer = gifFrame.state.loader.decoder.getData()
            // The duplicate keeps its own position, so writing leaves the decoder buffer's
            // position unchanged.
            val byteBuffer = buffer.asReadOnlyBuffer()
            BufferFileWriter.writeToFile(byteBuffer, file)
            true
        } catch (e: IOException) {
            Log.isLoggable("GifEncoder", Log.WARN)
            false
        }
    }

    /**
     * string() reads the whole body, e.g. "3.5" gives 3.5; a non-numeric body throws
     * NumberFormatException.
     */
    override fun convert(value: ResponseBody): Double =
        value.string().toDouble()

    fun CoroutineContextHolder.isUnconfined(): Boolean {
        // Yields the job's isActive, or true when the context holds no AppJob.
        val current = coroutineContext[AppJob.Key]?.isActive
        return current ?: true
    }

    override fun transform(options: EncoderOptions): ResultHandle {
        return ResultHandle.SOURCE
    }

    fun scopeFor(context: CoroutineContext): AppCoroutineScope {
        // Keeps a context that already has an AppJob; otherwise DefaultJobElement(null) is added
        // before building the scope.
        val contextWithJob = if (context[AppJob.Key] != null) {
            context
        } else {
            context + DefaultJobElement(null)
        }

        return AppCoroutineScope(contextWithJob)
    }

    fun createDefaultScope(): AppCoroutineScope {
        return AppCoroutineScope(SupervisorJobs.create() + MainDispatcherHolder.dispatcher)
    }

    /**
     * Builds a ChildScopeCoroutine on the caller's continuation and context, and the return value
     * of UndispatchedStarter.startOrReturn becomes this call's immediate result or its suspension.
     */
    suspend fun <R> withScope(block: suspend CoroutineContextHolder.() -> R): R =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            val coroutine = ChildScopeCoroutine(continuation, continuation.context)
            UndispatchedStarter.startOrReturn(coroutine, coroutine, block)
        }


    /**
     * Rows hold display name, language code and region; only the two Chinese rows, both zh, set a
     * region, cn or tw, to tell them apart.
     */
    @JvmField
    val LANGUAGE_TABLE =
        arrayOf(
            arrayOf("Azərbaycan", "az", ""),
            arrayOf("Bahasa Indonesia", "in", ""),
            arrayOf("Bahasa Melayu", "ms", ""),
            arrayOf("čeština", "cs", ""),
            arrayOf("Deutsch", "de", ""),
            arrayOf("English", "en", ""),
            arrayOf("Español", "es", ""),
            arrayOf("Filipino", "fil", ""),
            arrayOf("Français", "fr", ""),
            arrayOf("Italiano", "it", ""),
            arrayOf("Magyar", "hu", ""),
            arrayOf("Nederlands", "nl", ""),
            arrayOf("Polski", "pl", ""),
            arrayOf("Português", "pt", ""),
            arrayOf("Română", "ro", ""),
            arrayOf("Tiếng Việt", "vi", ""),
            arrayOf("Türkçe", "tr", ""),
            arrayOf("Ελληνικά", "el", ""),
            arrayOf("ру\u0301сский", "ru", ""),
            arrayOf("українська", "uk", ""),
            arrayOf("فارسی", "fa", ""),
            arrayOf("हिन्दी", "hi", ""),
            arrayOf("ภาษาไทย", "th", ""),
            arrayOf("বাংলা", "bn", ""),
            arrayOf("العربية", "ar", ""),
            arrayOf("한국어", "ko", ""),
            arrayOf("日本語", "ja", ""),
            arrayOf("简体中文", "zh", "cn"),
            arrayOf("繁體中文", "zh", "tw")
        )
}
