/*
 * Drives the floating dialog's two speaking animations through one text-to-speech request. The
 * synthesis animation runs from onStart until onSuccess or onError. On success the cached file
 * goes to the shared AudioPlayer, whose playback callbacks switch the playback animation on and
 * off.
 */
package com.ralvolio.translator

import com.airbnb.lottie.LottieAnimationView
import com.ralvolio.translator.module.floatwindow.GlobalFloatTranslateDialog

/**
 * Reads a text of the floating translate dialog aloud: speakOutAnimation runs while the speech is
 * synthesized, voiceAnimation while it plays.
 */
class TranslateDialogCallback(
    private val dialog: GlobalFloatTranslateDialog,
    private val voiceAnimation: LottieAnimationView?,
    private val speakOutAnimation: LottieAnimationView?
) : TtsUploader.TtsCallback() {

    override fun onStart() {
        dialog.toggleRecordAnimation(speakOutAnimation, true)
    }

    override fun onSuccess(text: String?, cacheFilePath: String?) {
        dialog.toggleRecordAnimation(speakOutAnimation, false)
        // Plays the file TtsUploader cached, using the dialog's context; the listener ties
        // voiceAnimation to the real start and end of playback.
        AudioPlayer.InstanceHolder.INSTANCE.play(dialog.context, cacheFilePath, object : AudioPlayerHelper.PlaybackListener() {
            override fun onStarted() {
                dialog.toggleTranslateAnimation(voiceAnimation, true)
            }

            override fun onFinished() {
                dialog.toggleTranslateAnimation(voiceAnimation, false)
            }
        })
    }

    override fun onError(text: String?) {
        dialog.toggleRecordAnimation(speakOutAnimation, false)
        // Only the synthesis animation needs stopping here, because playback never started.
        ToastUtil.showToastResText(R.string.ssfyj_app_ts_tts_play_error)
    }
}
