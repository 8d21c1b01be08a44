/*
 * Playback listener that ties playback to the activity's top Lottie animation. Start switches the
 * animation on through toggleTopAnimation and completion switches it off. Finish cancels it and
 * pins it to its last frame at full opacity. On failure it shows a toast from a string resource
 * and deletes the cached file at filePath.
 */
package com.ralvolio.translator;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvolio.translator.module.landscapescreenshow.LandscapeScreenShowActivity;

import java.io.File;

public final class LandscapeScreenShowCallback extends AudioPlayerHelper.PlaybackListener {
    public final LandscapeScreenShowActivity activity;
    public final String filePath;

    public LandscapeScreenShowCallback(LandscapeScreenShowActivity landscapeActivity, String filePath) {
        this.activity = landscapeActivity;
        this.filePath = filePath;
    }

    @Override
    public final void onCompleted() {
        LandscapeScreenShowActivity.toggleTopAnimation(this.activity, false);
    }

    @Override
    public final void onFailed() {
        ToastUtil.showToastResText(2131821305);
        String str = this.filePath;
        // A null path only skips the deletion; the toast is still shown.
        if (str != null) {
            CacheFileUtils.INSTANCE.deleteCacheFile(this.activity, new File(str));
        }
    }

    @Override
    public final void onFinished() {
        ActivityBindings viewBinding = this.activity.getBinding();
        // If either the binding or its animation view is null, nothing happens.
        if (viewBinding != null) {
            LottieAnimationView lottieAnimationView = viewBinding.topAnimation;
            if (lottieAnimationView != null) {
                lottieAnimationView.cancelAnimation();
                lottieAnimationView.setAlpha(1.0f);
                lottieAnimationView.setProgress(1.0f);
            }
        }
    }

    @Override
    public final void onStarted() {
        LandscapeScreenShowActivity.toggleTopAnimation(this.activity, true);
    }
}
