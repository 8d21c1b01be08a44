/*
 * Records microphone audio to a cache WAV file and runs Youdao speech recognition in "stream"
 * pattern. Recognition and translation text goes back through the optional AsrCallback. The caller
 * must call initialize and then setLanguages with at least two codes before start, because start
 * dereferences the recorder, the manager and both language entries with !!. stop halts both.
 * onDestroy releases both and nulls them, so a later initialize builds them again. saveRecording
 * copies the file that the recorder writes.
 */
package com.ralvolio.translator

import android.media.AudioFormat
import android.media.MediaRecorder
import android.os.Environment
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.youdao.audio.common.SilenceMode
import com.youdao.audio.recorder.AudioDefaultWavFileRecorder
import com.youdao.audio.recorder.AudioRecordConfig
import com.youdao.audio.recorder.SilenceDetectorConfig
import com.youdao.ydasr.ASRParams
import com.youdao.ydasr.AsrListener
import com.youdao.ydasr.AsrManager
import com.youdao.ydasr.asrengine.model.AsrResult
import com.youdao.ydasr.asrengine.model.AsrResultCode

import java.io.File

class YoudaoSpeechHandler(private val callback: AsrCallback?) : RecorderController {
    private var recorder: AudioDefaultWavFileRecorder? = null
    var asrManager: AsrManager? = null
    private var languages: Array<String>? = null

    val asrListener = object : AsrListener {
        override fun onAsrStart() {
            callback?.onAsrStart()
        }

        override fun onAsrStop() {
            callback?.onAsrStop()
        }

        override fun onAsrReconnecting() {
        }

        // Errors come out through onResult as a code and a description, not through a separate
        // error callback.
        override fun onAsrError(errorCode: AsrResultCode) {
            callback?.onResult(errorCode.code, errorCode.des)
        }

        // Each chunk forwards the recognized text (context), its translation (tranContent) and
        // whether it is the final piece.
        override fun onAsrNext(asrResult: AsrResult, isLastData: Boolean) {
            callback?.let {
                it.onPartialResult(
                    asrResult.result.context,
                    asrResult.result.tranContent,
                    isLastData
                )
            }
        }


        override fun onAsrVolumeChange(volume: Float) {
        }

        override fun onAsrRestart() {
        }

        override fun onBluetoothAudioDisconnected() {
        }

        override fun onBluetoothAudioConnected() {
        }

        override fun onAsrSilentStart() {
        }


        override fun onAsrSilentEnd() {
        }

    }

    override fun start() {
        // The WAV header flag is set before recording starts.
        asrManager!!.apply {
            addWavHead = true
        }
        recorder!!.start()
        asrManager!!.apply {
            // languages[0] is the source and languages[1] the target. For example, ["zh", "en-US"]
            // becomes "zh-CHS" to "en".
            val from = normalizeLanguage(languages!![0])
            val to = normalizeLanguage(languages!![1])
            setASRLanguage(from!!, to!!)
            startConnect()
        }
    }

    override fun stop() {
        recorder!!.stop()
        asrManager!!.stop()
    }

    companion object {
        @JvmStatic
        fun normalizeLanguage(lang: String?): String? {
            // A null or empty code falls back to "en", so this never returns null. For example,
            // "fr" passes through unchanged.
            return when {
                TextUtils.isEmpty(lang) -> "en"
                lang == "zh" -> "zh-CHS"
                lang == "en-US" -> "en"
                else -> lang
            }
        }
    }

    override fun initialize(activity: FragmentActivity) {
        // A second initialize call is a no-op until onDestroy clears the manager.
        if (asrManager == null) {
            asrManager = AsrManager.getInstance(
                activity, "YOUR_YOUDAO_APP_KEY",
                ASRParams.Builder()
                    .transPattern("stream")
                    .timeoutStart(5000)
                    .timeoutEnd(10000)
                    .sentenceTimeout(1500)
                    .connectTimeout(10000)
                    .isWaitServerDisconnect(true)
                    .build(), asrListener
            )

            val audioConfig =
                AudioRecordConfig(
                    MediaRecorder.AudioSource.VOICE_RECOGNITION,
                    AudioFormat.CHANNEL_IN_MONO,
                    16000,
                    AudioFormat.ENCODING_PCM_16BIT,
                    6400
                )

            // Any earlier recording is deleted so each session starts from an empty file. The
            // parent directory is created because the recorder does not receive it directly.
            val auxOutPutFile = File(activity.cacheDir, "ydspeech/audio_temp.wav")

            if (auxOutPutFile.exists()) {
                auxOutPutFile.delete()
            }
            auxOutPutFile.parentFile?.mkdirs()
            val tmpPath = File(activity.cacheDir, "ydspeech")
            tmpPath.mkdirs()

            recorder = AudioDefaultWavFileRecorder(
                audioConfig,
                auxOutPutFile,
                SilenceDetectorConfig.NO_SILENCE_CONFIG,
                SilenceMode.SILENCE_MODE_WITHOUT_SILENCE_FRAME,
                tmpPath,
                SpeechRecorderListener(this)
            )
        }
    }

    override fun onDestroy() {
        // Each part is stopped before it is released, then nulled, so onDestroy is safe to call
        // twice.
        asrManager?.also {
            it.stop()
            it.destroy()
            asrManager = null
        }
        recorder?.also {
            it.stop()
            it.release()
            recorder = null
        }
    }

    override fun setLanguages(languageArray: Array<String>) {
        languages = languageArray
    }

    /**
     * Copies the WAV file the recorder wrote on its last stop() into the shared Music folder.
     */
    override fun saveRecording(activity: FragmentActivity) {
        val recording = File(activity.cacheDir, "ydspeech/audio_temp.wav")
        // If nothing was recorded yet, the method returns without a toast.
        if (!recording.exists()) return
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
        dir.mkdirs()
        // The millisecond timestamp keeps names distinct, and overwrite=true replaces a clash
        // rather than throwing.
        recording.copyTo(File(dir, "simultaneous_${System.currentTimeMillis()}.wav"), true)
        ToastUtil.showToastRes(R.string.ssfyj_app_ts_save_success)
    }


}
