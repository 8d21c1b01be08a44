/*
 * Reads the unknown-delay duration, in nanoseconds, from one FrameMetrics sample.
 */
package com.ralvolio.translator;

import android.view.FrameMetrics;

public final class FrameMetricsUtil {

  public static long getUnknownDelayDuration(FrameMetrics metrics) {
    return metrics.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION);
  }
}
