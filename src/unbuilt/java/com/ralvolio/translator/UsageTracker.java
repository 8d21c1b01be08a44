/*
 * Counts down a stored minute counter. A receiver compares the elapsed minutes since boot with the
 * last stored reading, saves the new reading and subtracts the gap from the counter. periodicTask
 * runs that receiver and reposts itself every minute on BackgroundHandler.
 */
package com.ralvolio.translator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * 用于跟踪应用使用分钟的类。
 */
public final class UsageTracker {
    public final Context context;

    public final BroadcastReceiver usageReceiver =
            new BroadcastReceiver() {
                @Override
                public final void onReceive(Context context, Intent intent) {
                    // elapsedRealtime counts from boot, so after a reboot this value can fall
                    // below the stored reading; the max below then still charges one minute.
                    long currentMinutes = SystemClock.elapsedRealtime() / 60000;
                    SystemSettingsStore preferences = SystemSettingsStore.getInstance(context);
                    String lastOpenTimeKey = "android.{DL6B117B-CBC7-4ac2-8F3C-43C1649DC7LT}" + UsageTracker.this.context.getPackageName();
                    long lastOpenMinutes = preferences.getLong(lastOpenTimeKey, -1);

                    // For example, a last reading of 100 and a current value of 103 give 3. A
                    // missing reading (-1) or a gap of zero or less gives 1.
                    long elapsedMinutes =
                            lastOpenMinutes == -1 ? 1 : Math.max(currentMinutes - lastOpenMinutes, 1);
                    preferences.putLong(currentMinutes, "android.{DL6B117B-CBC7-4ac2-8F3C-43C1649DC7LT}" + UsageTracker.this.context.getPackageName());
                    String usageKey = getTrackingKey();
                    long currentUsage = preferences.getLong(usageKey, -1);

                    // A missing (-1) or non-positive counter is left untouched. A positive one can
                    // still drop below zero, for example 2 minus 3.
                    if (currentUsage > 0) {
                        preferences.putLong(currentUsage - elapsedMinutes, usageKey);
                    }
                }
            };

    public final Runnable periodicTask =
            new Runnable() {
                // 每分钟触发一次，更新使用量并通过 BackgroundHandler 每分钟重复触发一次。
                @Override
                public final void run() {
                    // The Intent is null, which onReceive never reads.
                    usageReceiver.onReceive(context, null);
                    // BackgroundHandler 重复调用自身
                    BackgroundHandler.handler.postDelayed(
                            new WrappedRunnable(this), 60 * 1000);
                }
            };

    public final String getTrackingKey() {
        return StringHelper.concat("android.{DL6B117B-CBC7-4ac2-8F3C-43C1649DC7DL}", context.getPackageName());
    }

    public volatile static UsageTracker instance;

    public UsageTracker(Context context) {
        this.context = context.getApplicationContext();
    }
}
