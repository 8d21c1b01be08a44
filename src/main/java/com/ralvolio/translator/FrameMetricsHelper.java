/*
 * Reads a frame's total duration, in nanoseconds, from FrameMetrics.
 */
package com.ralvolio.translator;

import android.view.FrameMetrics;

public final class FrameMetricsHelper {

    public static long getTotalDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION);
    }

}
