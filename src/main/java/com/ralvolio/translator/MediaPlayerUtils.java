/*
 * Seeks a player to a millisecond position at the closest frame rather than a sync frame.
 */
package com.ralvolio.translator;

import android.media.MediaPlayer;

public final class MediaPlayerUtils {
    public static void seekTo(MediaPlayer player, long time) {
        player.seekTo(time, MediaPlayer.SEEK_CLOSEST);
    }
}
