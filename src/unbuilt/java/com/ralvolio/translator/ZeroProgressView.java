/*
 * A progress view that sets the inherited progress field to 0 after the base constructor runs.
 */
package com.ralvolio.translator;

import android.content.Context;

public final class ZeroProgressView extends ProgressViewBase {

    public ZeroProgressView(Context context) {
        super(context);
        progress = 0;
    }
}
