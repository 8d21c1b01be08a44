package com.ralvolio.translator;

import com.ralvolio.translator.widget.BubbleSeekBar;

import kotlin.Lazy;

public final class SpeedSeekBarListener implements BubbleSeekBar.OnSeekListener {
    @Override
    public final void onStartTracking() {
    }

    @Override
    public final void onStopTracking() {
    }

    @Override
    public final void onProgressChanged(float progress) {
        Lazy<AudioControlPrefs> lazyInstace = AudioControlPrefs.lazyInstance;
        AudioControlPrefs.Companion.getInstance().getPrefs().edit().putFloat("key_play_speed", progress).apply();
    }
}
