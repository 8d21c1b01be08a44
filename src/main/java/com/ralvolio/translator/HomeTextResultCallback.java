package com.ralvolio.translator;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.ralvolio.translator.module.text.HomeTextTranslationFragment;

/**
 * Speech of the translation in the home result panel; the counterpart of HomeTextTranslationCallback,
 * which speaks the source text.
 */
public final class HomeTextResultCallback extends TtsUploader.TtsCallback {
    public final HomeTextTranslationFragment fragment;

    public HomeTextResultCallback(HomeTextTranslationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(String text) {
        // A failure shows a toast and clears both the busy and loading states, so the fragment is
        // not left spinning.
        ToastUtil.showToastResText(R.string.ssfyj_app_ts_translator_failed);
        this.fragment.setProgressAnimation(false);
        this.fragment.resetSecondaryAnimation();
    }

    @Override
    public final void onStart() {
        // Hides the loading view before the busy animation starts.
        HomeTextTranslationFragment.setSecondaryLoadingVisible(this.fragment, false);
        this.fragment.setProgressAnimation(true);
    }

    @Override
    public final void onSuccess(String text, String newUrl) {
        HomeTextTranslationFragment fragment = this.fragment;
        // Busy is cleared before the lifecycle check, so the animation stops even when playback is
        // skipped.
        fragment.setProgressAnimation(false);
        // Audio plays only while the fragment is resumed; otherwise the result is dropped.
        if (fragment.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            return;
        }
        Context context = fragment.getContext();
        // A detached fragment has no context, so nothing is played.
        if (context == null) {
            return;
        }
        AudioPlayer.InstanceHolder.INSTANCE.getINSTANCE().play(context, newUrl, new HomeTextCallback(fragment, newUrl, context));
    }
}
