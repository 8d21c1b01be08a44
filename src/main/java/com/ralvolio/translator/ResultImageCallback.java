package com.ralvolio.translator;

import android.graphics.drawable.Drawable;

import com.ralvolio.translator.module.camera.result.CameraResultActivity;

import kotlin.Lazy;

/**
 * Reports a successful single-image translation, then hands the drawable to the result screen.
 */
public final class ResultImageCallback implements Callback2<Drawable> {

    public final String imagePath;
    public final CameraResultActivity activity;

    public ResultImageCallback(CameraResultActivity activity, String path) {
        this.imagePath = path;
        this.activity = activity;
    }

    @Override
    public final void onResult(Drawable drawable) {
        PhotoTranslationTracker tracker = PhotoTranslationTracker.INSTANCE;
        Lazy<CameraTranslatorManager> lazy = CameraTranslatorManager.instanceLazy;
        // Language names are read from the singleton when the callback fires, not when it is
        // created.
        String source = CameraTranslatorManager.Companion.getInstance().sourceLanguageName;

        String target = CameraTranslatorManager.Companion.getInstance().targetLanguageName;
        tracker.reportSuccess(
                source,
                target,
                imagePath,
                "single",
                "1"

        );

        CameraResultActivity host = activity;
        // counter and cachedDrawable are set before the task is posted, so the task sees them when
        // it runs 300 ms later.
        host.counter = 1;
        host.cachedDrawable = drawable;

        UiTaskRunnable runnable = new UiTaskRunnable(host, 4);
        long delayMs = 300L;
        MainThreadHandler.postDelayed(delayMs, runnable);
    }

    /**
     * Errors leave the activity unchanged and report nothing.
     */
    @Override
    public final void onError(NetworkError error) {}
}
