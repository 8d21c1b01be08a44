/*
 * Turns recognised text into a VoiceTransData result on the view model's eventFlow. When the
 * source and target codes match, the text is emitted as its own translation and the translator is
 * not called. Otherwise viewModel.player.translate runs, and its success callback builds the
 * result from targetContent. Both analytics events carry the two language names and a record entry
 * string chosen by isRecording.
 */
package com.ralvolio.translator

import android.os.Bundle
import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.bean.TextTranslatorRequestParams
import com.ralvolio.translator.module.voice.VoiceTransData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class VoiceTranslateLambda(
    private val srcCode: String,
    private val dstCode: String,
    private val sourceText: String,
    private val isRecording: Boolean,
    private val viewModel: VoiceTranslationViewModel2,
    private val startTime: Ref.LongRef,
    private val srcLanguage: Language,
    private val dstLanguage: Language
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With equal codes, e.g. both "en", sourceText fills both the source and the translated
        // slot; this path uses the suspending emit, unlike tryEmit in the callback.
        if (srcCode == dstCode) {
            // Arguments in order: the two codes, the source text, the translated text, false,
            // isRecording and the current time in milliseconds.
            val voiceTransData = VoiceTransData(
                srcCode,
                dstCode,
                sourceText,
                sourceText,
                false,
                isRecording, System.currentTimeMillis()
            )
            viewModel.eventFlow.emit(voiceTransData)
        } else {
            // Success reports the event before emitting; failure shows a toast and reports, and
            // emits nothing to eventFlow. The callbacks are not suspending, so the success
            // result goes into eventFlow's buffer.
            viewModel.player.translate(
                TextTranslatorRequestParams(srcCode, dstCode, sourceText),
                {
                    val voiceTransData = VoiceTransData(
                        srcCode,
                        dstCode,
                        sourceText,
                        it.targetContent,
                        false,
                        isRecording, System.currentTimeMillis()
                    )
                    // record_entry is the hold-to-talk tip string when recording and the flush tip
                    // string otherwise, so the reported value is the resource text in the app's
                    // current language.
                    val method = if (isRecording)
                        AppContextHolder.getString(R.string.tip_record_press_to_hold_to_talk)
                    else AppContextHolder.getString(R.string.tip_record_flush)
                    val bundle = Bundle()
                    bundle.putString("source_language", srcLanguage.name)
                    bundle.putString("target_language", dstLanguage.name)
                    bundle.putString("record_entry", method)
                    EventReporter.reportEventWithBundle(
                        AppContextHolder.context,
                        "voice_translation_success",
                        bundle
                    )
                    viewModel.eventFlow.tryEmit(voiceTransData)
                },
                { code, message ->
                    ToastUtil.showToastResText(R.string.ssfyj_app_ts_translator_failed)
                    val method = if (isRecording)
                        AppContextHolder.getString(R.string.tip_record_press_to_hold_to_talk)
                    else AppContextHolder.getString(R.string.tip_record_flush)
                    val bundle = Bundle()
                    bundle.putString("source_language", srcLanguage.name)
                    bundle.putString("target_language", dstLanguage.name)
                    bundle.putString("record_entry", method)
                    // Code and message are joined with a dash, e.g. code 500 and message "timeout"
                    // give "500-timeout".
                    bundle.putString("message", "${code}-${message}")
                    EventReporter.reportEventWithBundle(
                        AppContextHolder.context,
                        "voice_translation_failure",
                        bundle
                    )
                }
            )
        }
    }
}
