/*
 * Keeps another toast handler's horizontal offset but replaces its gravity and vertical offset
 * with fixed values given at construction.
 */
package com.ralvolio.translator;

import android.view.View;

/**
 * Wraps a toast handler and overrides its gravity and vertical offset.
 */
public class GravityStyle implements ToastHandler<View> {
    private final ToastHandler<?> wrapped;
    private final int gravity;
    private final int yOffset;

    public GravityStyle(ToastHandler<?> wrapped, int gravity, int yOffset) {
        this.wrapped = wrapped;
        this.gravity = gravity;
        this.yOffset = yOffset;
    }

    @Override
    public int getGravity() {
        return gravity;
    }

    @Override
    public int getXOffset() {
        // A null wrapped handler gives an x offset of 0; gravity and y offset never consult it.
        return wrapped == null ? 0 : wrapped.getXOffset();
    }

    @Override
    public int getYOffset() {
        return yOffset;
    }
}
