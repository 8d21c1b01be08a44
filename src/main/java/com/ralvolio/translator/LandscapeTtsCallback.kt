package com.ralvolio.translator

import com.ralvolio.translator.module.landscapescreenshow.LandscapeScreenShowActivity

/**
 * Read-aloud of the landscape screen: plays the wav once TtsUploader has it, with the screen's
 * playback listener driving its animation.
 */
class LandscapeTtsCallback(private val activity: LandscapeScreenShowActivity) : TtsUploader.TtsCallback() {
    override fun onSuccess(text: String?, cacheFilePath: String?) {
        AudioPlayer.InstanceHolder.INSTANCE.play(activity, cacheFilePath, LandscapeScreenShowCallback(activity, cacheFilePath))
    }
}
