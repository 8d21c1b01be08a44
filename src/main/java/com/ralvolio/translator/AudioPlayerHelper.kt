/*
 * Turns MediaPlayer callbacks into PlaybackListener events and tracks whether the player is
 * prepared. onPrepared starts the mediaPlayer field, not the player passed in, so that field must
 * hold the same player before it is prepared. Completion and error both clear prepared, then call
 * onCompleted or onFailed, and always end with onFinished. A null listener only updates prepared.
 */
package com.ralvolio.translator

import android.media.MediaPlayer

class AudioPlayerHelper : MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
    MediaPlayer.OnCompletionListener {

    var prepared = false
    var mediaPlayer: MediaPlayer? = null
    var playbackListener: PlaybackListener? = null

    override fun onCompletion(player: MediaPlayer) {
        prepared = false

        playbackListener?.run {
            onCompleted()
            onFinished()
        }
    }

    override fun onError(player: MediaPlayer, what: Int, extra: Int): Boolean {
        prepared = false

        playbackListener?.run {
            onFailed()
            onFinished()
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion after an error.
        return true
    }

    override fun onPrepared(player: MediaPlayer) {
        prepared = true
        mediaPlayer?.start()

        playbackListener?.onStarted()
    }

    open class PlaybackListener {
        open fun onStarted() {}
        open fun onCompleted() {}
        open fun onFailed() {}
        open fun onFinished() {}
    }
}
