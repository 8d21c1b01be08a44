package com.ralvolio.translator;

import android.view.Gravity;
import android.view.View;

/**
 * The toast placement used until a caller wraps it: centred at the bottom of the screen.
 */
public class DefaultHandler implements ToastHandler<View> {
    @Override
    public int getGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
