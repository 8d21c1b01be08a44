/*
 * Process-wide scheduler for one repeating AlarmManager broadcast with the action
 * "CoreAlarmReceiver". getInstance creates the single instance lazily under the class lock.
 * schedule then sets the alarm starting now, at most once per instance because isScheduled guards
 * it.
 */
package com.ralvolio.translator;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/**
 * 管理 CoreAlarmReceiver 的类。用于确保 CoreAlarmReceiver 被调用。
 */
public final class CoreAlarmScheduler {
    /**
     * Half an hour in milliseconds, boxed as a Long and unboxed for setRepeating.
     */
    public static final Long INTERVAL_MS = AlarmManager.INTERVAL_HALF_HOUR;
    public final AlarmManager alarmManager;
    public final PendingIntent alarmIntent;

    public boolean isScheduled;

    public long lastScheduledTime;
    public static CoreAlarmScheduler instance;


    public static CoreAlarmScheduler getInstance(Context context) {
        synchronized (CoreAlarmScheduler.class) {
            if (instance == null) {
                instance = new CoreAlarmScheduler(context);
            }
        }
        return instance;
    }

    public CoreAlarmScheduler(Context context) {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Request code 0 and the fixed action make this PendingIntent match alarms set earlier
        // with the same intent.
        alarmIntent =
                PendingIntent.getBroadcast(
                        context, 0, new Intent("CoreAlarmReceiver"), PendingIntent.FLAG_UPDATE_CURRENT);
        lastScheduledTime = -1L;
        isScheduled = false;
    }

    public final void schedule() {
        if (!isScheduled) {
            HashMap<String, String> templates = NetUtils.urlTemplates;
            // Cancelling first replaces any alarm already set with this PendingIntent instead of
            // adding a second. RTC alarms do not wake the device.
            alarmManager.cancel(alarmIntent);
            // 安排一个每隔INTERVAL_MS触发一次的重复警报
            alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), INTERVAL_MS, alarmIntent);
            isScheduled = true;
            lastScheduledTime = System.currentTimeMillis();
        }
    }
}
