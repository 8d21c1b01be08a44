package com.ralvolio.translator

import androidx.lifecycle.Lifecycle
import com.airbnb.lottie.LottieAnimationView
import com.ralvolio.translator.module.collect.result.CollectAndHistoryResultActivity
import java.io.File

/**
 * Speech of the translation on the history/favourite detail screen: the pending animation runs
 * while the speech is made, the speaker animates while it plays.
 */
class CollectResultTtsCallback(private val activity: CollectAndHistoryResultActivity) : TtsUploader.TtsCallback() {
    override fun onStart() {
        activity.toggleSuccessAnimation(false)
        activity.toggleLoadingAnimation(true)
    }

    override fun onError(text: String?) {
        ToastUtil.showToastResText(R.string.ssfyj_app_ts_translator_failed)
        activity.toggleLoadingAnimation(false)
        resetSpeaker()
    }

    override fun onSuccess(text: String?, cacheFilePath: String?) {
        activity.toggleLoadingAnimation(false)
        // Audio plays only while the screen is in front; otherwise the result is dropped.
        if (activity.lifecycle.currentState != Lifecycle.State.RESUMED) {
            resetSpeaker()
            return
        }
        AudioPlayer.InstanceHolder.INSTANCE.play(activity, cacheFilePath, object : AudioPlayerHelper.PlaybackListener() {
            override fun onStarted() {
                activity.toggleSuccessAnimation(true)
            }

            override fun onFailed() {
                ToastUtil.showToastResText(R.string.ssfyj_app_ts_tts_play_error)
                // A file that failed to play is not kept.
                cacheFilePath?.let { CacheFileUtils.deleteCacheFile(activity, File(it)) }
            }

            override fun onFinished() {
                resetSpeaker()
            }
        })
    }

    /** The speaker rests on its last frame. */
    private fun resetSpeaker() {
        val speaker: LottieAnimationView = activity.binding?.rightAnimation ?: return
        speaker.cancelAnimation()
        speaker.alpha = 1f
        speaker.progress = 1f
    }
}
