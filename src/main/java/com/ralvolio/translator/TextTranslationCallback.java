/*
 * Playback listener tied to one HomeTextTranslationFragment. Start and completion toggle the
 * fragment's loading indicator, and finishing resets its loading animation. Failure shows an error
 * toast and removes the played file from the cache. The file path and context are held only for
 * that cleanup.
 */
package com.ralvolio.translator;

import android.content.Context;

import com.ralvolio.translator.module.text.HomeTextTranslationFragment;

import java.io.File;

public final class TextTranslationCallback extends AudioPlayerHelper.PlaybackListener {
    public final HomeTextTranslationFragment fragment;
    public final String filePath;
    public final Context context;

    public TextTranslationCallback(HomeTextTranslationFragment fragment, String filePath, Context context) {
        this.fragment = fragment;
        this.filePath = filePath;
        this.context = context;
    }

    @Override
    public final void onCompleted() {
        HomeTextTranslationFragment.setLoadingVisible(this.fragment, false);
    }

    @Override
    public final void onStarted() {
        HomeTextTranslationFragment.setLoadingVisible(this.fragment, true);
    }

    @Override
    public final void onFinished() {
        int i = HomeTextTranslationFragment.defaultIndex;
        this.fragment.resetLoadingAnimation();
    }

    @Override
    public final void onFailed() {
        ToastUtil.showToastResText(R.string.ssfyj_app_ts_tts_play_error);
        String path = this.filePath;
        // A null path skips deletion, so the same listener serves playback that has no cached
        // file.
        if (path != null) {
            File file = new File(path);
            CacheFileUtils.INSTANCE.deleteCacheFile(this.context, file);
        }
    }
}
