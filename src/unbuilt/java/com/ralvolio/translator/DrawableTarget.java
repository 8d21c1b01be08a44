package com.ralvolio.translator;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A target that receives a loaded resource and the drawables shown while loading.
 */
public interface DrawableTarget<Z> extends LifecycleListener {

    void setRequest(@Nullable Request2 request);

    @Nullable
    Request2 getRequest();

    void onLoadCleared(@Nullable Drawable placeholder);

    void onLoadStarted(@Nullable Drawable placeholder);

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void onResourceReady(@NonNull Object resource);

    /**
     * The size is reported through the callback, not returned. removeCallback withdraws a callback
     * that was passed here.
     */
    void getSize(@NonNull SizeCallback cb);

    void removeCallback(@NonNull SizeCallback cb);
}
