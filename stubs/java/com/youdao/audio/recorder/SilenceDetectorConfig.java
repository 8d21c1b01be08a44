// Stand-in for the Youdao audio SDK's com.youdao.audio.recorder.SilenceDetectorConfig (vendor AAR, served by no
// registry). The project only uses NO_SILENCE_CONFIG, under which no frame counts as silent, so every frame is kept.
package com.youdao.audio.recorder;

public final class SilenceDetectorConfig {
    /** Silence detection off. */
    public static final SilenceDetectorConfig NO_SILENCE_CONFIG = new SilenceDetectorConfig();

    private SilenceDetectorConfig() {
    }
}
