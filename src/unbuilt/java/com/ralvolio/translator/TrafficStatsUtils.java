package com.ralvolio.translator;

import android.annotation.SuppressLint;
import android.net.TrafficStats;

public final class TrafficStatsUtils {

  @SuppressLint("NewApi")
  public static void setTrafficTag(int tag) {
    Logger2.log("BTrafficStatsUtilsset tag 0x" + Integer.toHexString(tag) + " for "+Thread.currentThread().getName());

    int tagBefore = TrafficStats.getThreadStatsTag();
    // 0 and -1 count as no tag. Any other earlier tag is logged with a stack trace and then
    // overwritten anyway.
    if (tagBefore != 0 && tagBefore != -1) {
      // Tag already set. Totaly bad.
      Logger2.log("Bad logic! traffic tag already set: 0x"+Integer.toHexString(tagBefore));
      Thread.dumpStack();
    }

    // The tag applies to the calling thread only.
    TrafficStats.setThreadStatsTag(tag);
  }
}
