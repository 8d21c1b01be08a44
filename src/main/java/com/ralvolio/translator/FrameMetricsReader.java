/*
 * Reads the one metric selected by the constant below from a FrameMetrics sample and returns it as
 * a long.
 */
package com.ralvolio.translator;

import android.view.FrameMetrics;

public final class FrameMetricsReader {

    // FrameMetrics.SYNC_DURATION
    private static final int SYNC_DURATION_METRIC = 5;

    public static long readMetric(FrameMetrics metrics) {
        return metrics.getMetric(SYNC_DURATION_METRIC);
    }
}
