/*
 * Saves the seek bar's value as the playback speed under "key_play_speed" on every progress
 * change. Starting and stopping tracking do nothing.
 */
package com.ralvolio.translator;

import com.ralvolio.translator.widget.BubbleSeekBar;


public final class SpeedSeekBarListener implements BubbleSeekBar.OnSeekListener {
    @Override
    public final void onStartTracking() {
    }

    @Override
    public final void onStopTracking() {
    }

    @Override
    public final void onProgressChanged(float progress) {
        AudioControlPrefs.InstanceHolder.INSTANCE.getInstance().putFloat("key_play_speed", progress);
    }
}
