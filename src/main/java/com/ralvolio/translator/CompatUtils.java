/*
 * Thin static wrappers over Android APIs: one reads the swap-buffers duration from frame metrics,
 * one returns the ICU UTC time zone, and one parses HTML.
 */
package com.ralvolio.translator;

import android.icu.util.TimeZone;
import android.text.Html;
import android.text.Spanned;
import android.view.FrameMetrics;

public final class CompatUtils {
    public static long getFrameDuration(FrameMetrics metrics) {
        return metrics.getMetric(FrameMetrics.SWAP_BUFFERS_DURATION);
    }

    public static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    /**
     * Takes flags first, the reverse of the order Html.fromHtml expects.
     */
    public static Spanned fromHtmlCompat(int flags, String source) {
        return Html.fromHtml(source, flags);
    }
}
