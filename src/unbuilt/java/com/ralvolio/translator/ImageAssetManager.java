/*
 * Holds the base folder and bitmap entries for a drawable's image assets. The constructor adds a
 * trailing slash to a non-empty base path, so "images" becomes "images/". It takes the context
 * from the callback only when the callback is a View. Otherwise it logs a warning and uses a new
 * empty map with a null context, ignoring the map passed in. updateBitmap sets an entry's bitmap
 * under a static lock shared by all instances, and its key must already be in the map.
 */
package com.ralvolio.translator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class ImageAssetManager {
    public final Context context;
    public final Map<String, BitmapEntry> imageAssets;
    public static final Object lock = new Object();
    public final String baseUrl;

    public ImageAssetManager(Drawable.Callback callback, String url, Map<String, BitmapEntry> bitmapHashMap) {
        String str = "/";
        if (!TextUtils.isEmpty(url)) {
            if (url.charAt(url.length() - 1) != '/') {
                url = url + str;
            }
            this.baseUrl = url;
        } else {
            this.baseUrl = url;
        }
        if (!(callback instanceof View)) {
            Logger.warn("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap();
            this.context = null;
            return;
        }
        this.context = ((View) callback).getContext();
        this.imageAssets = bitmapHashMap;
    }

    public final void updateBitmap(String str, @Nullable Bitmap bitmap) {
        synchronized (lock) {
            this.imageAssets.get(str).bitmap = bitmap;
        }
    }
}
