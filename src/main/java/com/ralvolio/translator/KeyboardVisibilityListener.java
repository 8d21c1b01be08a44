/*
 * On each global layout pass, reads the window's keyboard height and reports it only when it
 * differs from the last stored value. lastHeight is a one-element array held by the caller, so the
 * caller seeds and can read that value.
 */
package com.ralvolio.translator;

import android.view.ViewTreeObserver;
import android.view.Window;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Window window;
    public final IntCallback callback;
    public final int[] lastHeight;

    public KeyboardVisibilityListener(Window window, int[] lastHeight, IntCallback callback) {
        this.window = window;
        this.lastHeight = lastHeight;
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        int currentHeight = UiUtils.getKeyboardHeight(window);
        int[] lastHeightArray = lastHeight;
        // If the seeded value already equals the first measured height, nothing is reported.
        if (lastHeightArray[0] != currentHeight) {
            callback.onChanged2(currentHeight);
            lastHeightArray[0] = currentHeight;
        }
    }
}
