/*
 * Static wrapper that forwards a ClipData to a ContentInfo.Builder through its setClip call.
 */
package com.ralvolio.translator;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ClipDataHelper {
    public static void setClip(ContentInfo.Builder builder, ClipData clipData) {
        builder.setClip(clipData);
    }
}
