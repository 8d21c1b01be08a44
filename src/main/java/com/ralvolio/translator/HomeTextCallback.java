/*
 * Handles audio playback events for the home text translation fragment. Start and completion show
 * and hide the fragment's secondary loading indicator, and finish resets its secondary animation.
 * Failure shows an error toast and deletes the file at filePath through CacheFileUtils, using the
 * stored context.
 */
package com.ralvolio.translator;

import android.content.Context;

import com.ralvolio.translator.module.text.HomeTextTranslationFragment;

import java.io.File;

public final class HomeTextCallback extends AudioPlayerHelper.PlaybackListener {
    public final HomeTextTranslationFragment fragment;
    public final String filePath;
    public final Context context;

    public HomeTextCallback(final HomeTextTranslationFragment fragment,
                            final String filePath,
                            final Context context) {
        this.fragment = fragment;
        this.filePath = filePath;
        this.context = context;
    }

    @Override
    public final void onFailed() {
        ToastUtil.showToastResText(R.string.ssfyj_app_ts_tts_play_error);

        // With a null path there is nothing to delete, so only the toast appears.
        if (filePath != null) {
            File cacheFileToDelete = new File(filePath);
            CacheFileUtils.INSTANCE.deleteCacheFile(context, cacheFileToDelete);
        }
    }

    @Override
    public final void onStarted() {
        HomeTextTranslationFragment.setSecondaryLoadingVisible(fragment, true);
    }

    @Override
    public final void onFinished() {
        fragment.resetSecondaryAnimation();
    }

    @Override
    public final void onCompleted() {
        HomeTextTranslationFragment.setSecondaryLoadingVisible(fragment, false);
    }
}
