/*
 * Sets the TrafficStats tag for the current thread's network traffic, logging the new tag and the
 * thread name.
 */
package com.ralvolio.translator;

import android.annotation.SuppressLint;
import android.net.TrafficStats;
import android.util.Log;

public final class TrafficStatsUtils {

  @SuppressLint("NewApi")
  public static void setTrafficTag(int tag) {
    Log.d("TrafficStatsUtils", "BTrafficStatsUtilsset tag 0x" + Integer.toHexString(tag) + " for "+Thread.currentThread().getName());

    int tagBefore = TrafficStats.getThreadStatsTag();
    // A previous tag other than 0 or -1 counts as already set; it is only logged with a stack
    // dump, and the new tag still replaces it.
    if (tagBefore != 0 && tagBefore != -1) {
      // Tag already set. Totaly bad.
      Log.d("TrafficStatsUtils", "Bad logic! traffic tag already set: 0x"+Integer.toHexString(tagBefore));
      Thread.dumpStack();
    }

    TrafficStats.setThreadStatsTag(tag);
  }
}
