/*
 * Static helper that sets the flags on a ContentInfo.Builder.
 */
package com.ralvolio.translator;

import android.view.ContentInfo;

public final class ContentInfoHelper {
    public static void setContentFlags(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }
}
