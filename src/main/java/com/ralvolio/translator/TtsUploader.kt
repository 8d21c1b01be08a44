/*
 * Turns text into speech with the Microsoft Cognitive Services Speech SDK and caches the result as
 * a wav file named by text.toCacheKey(). upload calls onStart at once, then resolves the voice for
 * the language and runs one coroutine job. The job reuses an existing cache file or synthesizes a
 * new one on the IO dispatcher, and it delivers onSuccess or onError on the main thread. Only one
 * job is kept: a new upload or cancel() cancels the previous one, and a cancelled job delivers no
 * callback.
 */
package com.ralvolio.translator

import android.content.Context
import android.text.TextUtils
import com.microsoft.cognitiveservices.speech.CancellationReason
import com.microsoft.cognitiveservices.speech.ResultReason
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechSynthesisCancellationDetails
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer
import com.microsoft.cognitiveservices.speech.audio.AudioConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object TtsUploader {
    /**
     * Holds the latest upload so that the next upload or cancel() can stop it.
     */
    var job: Job? = null
    /**
     * MainScope runs on the main dispatcher under a SupervisorJob, so a failed job does not cancel
     * the scope.
     */
    val scope = MainScope()
    fun cancel() { job?.cancel(null) }
    /**
     * 文字转语音，结果缓存为 wav 文件
     */
    fun upload(context: Context, languageCode: String, text: String, callback: TtsCallback?) {
        callback?.onStart()
        // The code is lowercased before lookup, so "EN-US" and "en-us" find the same voice; an
        // unknown code yields null, which becomes an empty voice.
        val voiceName = LanguageVoiceMap.SingletonHolder.INSTANCE.voiceMap[languageCode.lowercase()] as String?
        val voice = if (TextUtils.isEmpty(voiceName)) "" else voiceName

        // An unsupported language reports onError(null) straight away, starts no job and leaves
        // any running job untouched.
        if (TextUtils.isEmpty(voice)) {
            callback?.onError(null)
            return
        }
        job?.cancel(null)
        job = scope.launch {
            // The IO coroutine is a child of job, so cancelling job also cancels it and every Main
            // launch nested inside it.
            launch(Dispatchers.IO) {
                val fileKey = text.toCacheKey()
                val wavFile = CacheFileUtils.getWavFile(context, fileKey)
                if (wavFile == null) {
                    // No cache directory: reported like a failed synthesis.
                    launch(Dispatchers.Main) { if (isActive) callback?.onError(null) }
                    return@launch
                }
                val isCacheFileExist = wavFile.exists()
                // A cache hit skips synthesis and reports the existing file path.
                if (isCacheFileExist) {
                    launch(Dispatchers.Main) {
                        // isActive is false once job has been cancelled, so a superseded upload
                        // never calls back.
                        if (isActive) {
                            callback?.onSuccess(text, wavFile.path)
                        }
                    }
                    return@launch
                }
                try {
                    val speechConfig: SpeechConfig = SpeechConfig.fromSubscription(
                        "YOUR_SPEECH_SUBSCRIPTION_KEY",
                        "eastasia"
                    )
                    // use closes the SpeechConfig after synthesis, whether it succeeds or throws.
                    speechConfig.use {
                        speechConfig.speechSynthesisVoiceName = voice
                        // The synthesizer writes audio straight to the cache path, so the file
                        // exists even after a partial or failed run.
                        val fileConfig = AudioConfig.fromWavFileOutput(wavFile.absolutePath)
                        var synthesizer: SpeechSynthesizer? = null
                        var completed = false
                        try {
                            synthesizer = SpeechSynthesizer(speechConfig, fileConfig)
                            // SpeakText blocks until synthesis finishes, which is why this runs on
                            // the IO dispatcher.
                            val result: SpeechSynthesisResult = synthesizer.SpeakText(text)
                            if (result.reason == ResultReason.SynthesizingAudioCompleted) {
                                // Only a completed synthesis keeps the file; every other outcome
                                // leaves completed false.
                                completed = true
                                launch(Dispatchers.Main) {
                                    if (isActive) {
                                        callback?.onSuccess(text, wavFile.path)
                                    }
                                }
                            } else if (result.reason == ResultReason.Canceled) {
                                val cancellation: SpeechSynthesisCancellationDetails =
                                    SpeechSynthesisCancellationDetails.fromResult(result)
                                cancellation.getReason().toString()
                                if (cancellation.getReason() == CancellationReason.Error) {
                                    cancellation.getReason().toString()
                                    cancellation.errorCode.toString()
                                    cancellation.errorDetails
                                }

                                // onError receives the cache path, not an error text; the file at
                                // that path is deleted in finally because completed is false.
                                launch(Dispatchers.Main) {
                                    if (isActive) {
                                        callback?.onError(wavFile.absolutePath)
                                    }
                                }
                            }
                        } finally {
                            fileConfig.close()
                            synthesizer?.close()
                            // Removing an incomplete file keeps the exists() check from treating a
                            // failed result as a cache hit on a later call.
                            if (!completed) wavFile.delete()
                        }
                    }
                } catch (ex: Exception) {
                    launch(Dispatchers.Main) {
                        if (isActive) {
                            callback?.onError(wavFile.absolutePath)
                        }
                    }
                }
            }
        }
    }

    /**
     * The default onSuccess throws, so any callback that can receive a success must override it;
     * the default onError forwards to onFinish, while onFinish and onStart do nothing, and the
     * success path never calls onFinish by default.
     */
    open class TtsCallback {
        open fun onSuccess(text: String?, cacheFilePath: String?) {
            throw NullPointerException()
        }

        open fun onError(text: String?) {
            onFinish()
        }

        open fun onFinish() {
        }

        open fun onStart() {
        }
    }
}
