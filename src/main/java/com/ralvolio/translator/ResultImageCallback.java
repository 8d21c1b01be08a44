/*
 * Handles a finished image load on the camera result screen. On success it reports a
 * photo-translation event with the current source and target language names, the image path and
 * fixed single-image values. It then stores state code 1 and the drawable on the activity and
 * posts a UiTaskRunnable to run 300 ms later on the main-thread handler.
 */
package com.ralvolio.translator;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.ralvolio.translator.module.camera.result.CameraResultActivity;

public final class ResultImageCallback implements Callback2<Drawable> {

    public final String imagePath;
    public final CameraResultActivity activity;

    public ResultImageCallback(CameraResultActivity activity, String path) {
        this.imagePath = path;
        this.activity = activity;
    }

    @Override
    public final void onResult(@NonNull Drawable drawable) {
        PhotoTranslationTracker tracker = PhotoTranslationTracker.INSTANCE;
        // Language names are read from the shared manager when the result arrives, not when the
        // load started.
        String source = CameraTranslatorManager.Companion.getInstance().getSourceLanguageName();

        String target = CameraTranslatorManager.Companion.getInstance().getTargetLanguageName();
        tracker.reportSuccess(
                source,
                target,
                imagePath,
                "single",
                "1"

        );

        CameraResultActivity host = activity;
        // stateCode and cachedDrawable are set before the task is posted, so the task sees them
        // when it runs 300 ms later.
        host.setStateCode(1);
        host.setCachedDrawable(drawable);

        UiTaskRunnable runnable = new UiTaskRunnable(host, 4);
        long delayMs = 300L;
        MainThreadHandler.postDelayed(delayMs, runnable);
    }

    @Override
    public final void onError(@Nullable GlideException error) {}
}
