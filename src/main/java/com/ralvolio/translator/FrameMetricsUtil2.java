/*
 * Returns the raw FrameMetrics value for metric id 1 from a single frame sample.
 */
package com.ralvolio.translator;

import android.view.FrameMetrics;

public final class FrameMetricsUtil2 {
    public static long getFrameDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(1);
    }
}
