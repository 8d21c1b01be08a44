/*
 * Wraps a non-null Drawable as a Resource. initialize() warms up the underlying bitmap for
 * drawing, and get() returns a fresh copy built from the drawable's constant state when one
 * exists, otherwise the wrapped instance itself.
 */
package com.ralvolio.translator;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
    public final T drawable;

    public DrawableResource(T t) {
        Hex.checkNotNull(t);
        this.drawable = t;
    }

    @Override // Initializable
    public void initialize() {
        T t = this.drawable;
        boolean z = t instanceof BitmapDrawable;
        // Bitmap drawables prepare their own bitmap; GIF frames reach theirs through the state's
        // loader; other drawable types are left untouched.
        if (z) {
            ((BitmapDrawable) t).getBitmap().prepareToDraw();
        } else if (t instanceof GifFrameDrawable) {
            ((GifFrameDrawable) t).state.loader.bitmap.prepareToDraw();
        }
    }

    @Override // com.ralvolio.translator.Resource
    @NonNull
    public final Object get() {
        T t = this.drawable;
        Drawable.ConstantState constantState = t.getConstantState();
        // A drawable without a constant state cannot be copied, so every caller then shares the
        // same object.
        if (constantState == null) {
            return t;
        }
        return constantState.newDrawable();
    }
}
