/*
 * Holds font lookup state for a drawable. It keeps an optional FontProvider delegate, cache maps,
 * and the AssetManager of the view the callback belongs to, and it assumes font files end in .ttf.
 */
package com.ralvolio.translator;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;

public final class LottieFontAssets {
    @Nullable
    public FontProvider delegate;
    public final MutablePair<String> stringLruCache = new MutablePair<>();
    public final HashMap fontCache = new HashMap<>();
    public final HashMap fontFamilyMap = new HashMap<>();
    public final AssetManager assetManager;
    public final String fontExtension = ".ttf";

    public LottieFontAssets(final Drawable.Callback callback, @Nullable FontProvider fontProvider) {
        delegate = fontProvider;

        // A callback that is not a View offers no Context, so assetManager stays null after a
        // warning, and any asset lookup must allow for that.
        if (!(callback instanceof View)) {
            LottieLogger.warning("LottieDrawable must be inside of a view for images to work.");
            assetManager = null;
            return;
        }

        assetManager = ((View) callback).getContext().getAssets();
    }

}
