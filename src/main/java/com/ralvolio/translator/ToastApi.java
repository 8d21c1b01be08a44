/*
 * Abstracts the operations of an Android Toast, so code can configure and show a toast through any
 * implementation.
 */
package com.ralvolio.translator;

import android.view.View;

public interface ToastApi {
    void cancel();

    void setDuration(int duration);

    void setGravity(int gravity, int xOffset, int yOffset);

    void setMargin(float horizontalMargin, float verticalMargin);

    void setText(CharSequence text);

    void setView(View view);

    void show();
}
