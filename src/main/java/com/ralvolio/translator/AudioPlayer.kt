/*
 * Plays one audio URI at a time through a single MediaPlayer held in a shared AudioPlayerHelper.
 * Each play call gives the previous listener its finish callback, discards the old player, builds
 * a fresh one wired to the helper's callbacks, applies the saved speed and prepares it
 * asynchronously, while release tears the current player down.
 */
package com.ralvolio.translator

import android.content.Context
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.net.Uri
import android.text.TextUtils

/**
 * Audio player helper class
 */
class AudioPlayer {

    val player: AudioPlayerHelper = AudioPlayerHelper()

    /**
     * A null context returns at once without calling the listener, while an empty URL reports
     * failure and then finish so callers always get an end signal.
     */
    fun play(context: Context?, audioFileUrl: String?, listener: AudioPlayerHelper.PlaybackListener?) {
        requireNotNull(context) { return }
        if (TextUtils.isEmpty(audioFileUrl)) {
            listener?.onFailed()
            listener?.onFinished()
            return
        }

        val url = Uri.parse(audioFileUrl)

        val playHelper = player

        // The listener being replaced is told its playback has finished before the new one takes
        // over.
        playHelper.playbackListener?.onFinished()
        playHelper.playbackListener = listener

        playHelper.prepared = false
        playHelper.mediaPlayer?.let {
            // The old player is released before a new one is created, so at most one native player
            // stays alive.
            it.release()
            playHelper.mediaPlayer = null
        }
        val mediaPlayer = MediaPlayer()
        playHelper.mediaPlayer = mediaPlayer
        try {
            if (playHelper.prepared) {
                playHelper.mediaPlayer?.pause()
                playHelper.mediaPlayer?.stop()
            }
            playHelper.mediaPlayer?.reset()

            playHelper.mediaPlayer?.run {
                setOnPreparedListener(null)
                setOnCompletionListener(null)
                setOnErrorListener(null)
            }
            // The helper receives error, completion and prepared events for the new player.
            playHelper.mediaPlayer?.setOnErrorListener(playHelper)
            playHelper.mediaPlayer?.setOnCompletionListener(playHelper)
            playHelper.mediaPlayer?.setOnPreparedListener(playHelper)
            playHelper.mediaPlayer?.setDataSource(context, url)

            // The speed comes from the saved preference "key_play_speed", with 1 as normal speed
            // when nothing is stored.
            val params = PlaybackParams()
            //设置播放速度(灵敏度)
            params.speed = AudioControlPrefs.InstanceHolder.getInstance().getFloat("key_play_speed", 1F)

            playHelper.mediaPlayer?.playbackParams = params
            // Preparation continues in the background, and later progress arrives only through the
            // helper callbacks.
            playHelper.mediaPlayer?.prepareAsync()
        } catch (e: Exception) {
            // A failure here calls onFailed only, not onFinished.
            listener?.onFailed()
        }
    }

    fun release() {
        player.run {
            mediaPlayer?.let {
                prepared = false
                it.stop()
                it.release()
                mediaPlayer = null
            }
        }
    }

    /**
     * Holds one shared AudioPlayer instance.
     */
    object InstanceHolder {
        val INSTANCE = AudioPlayer()
    }
}
