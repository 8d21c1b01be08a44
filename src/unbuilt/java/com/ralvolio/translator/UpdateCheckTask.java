/*
 * Rate-limited background check. checkForUpdate sets the volatile sChecked flag on the first call
 * that finds a context. It starts the task only when more than five days have passed since the
 * lastCheckTime saved in PreferenceStore, saving the new time first. The task opens a stream
 * through FileStreams on the thread-pool executor and returns true when the open succeeded,
 * closing the stream quietly.
 */
package com.ralvolio.translator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import java.io.FileInputStream;
import java.util.concurrent.TimeUnit;

public final class UpdateCheckTask extends AsyncTask<Context, Integer, Boolean> {
    public static volatile boolean sChecked;

    @SuppressLint("NewApi")
    public static void checkForUpdate() {
        boolean needCheck = false;

        if (!sChecked) {
            Context context = LogUtils.context;
            // Without a context sChecked stays false, so a later call can still run the check.
            if (context != null) {
                sChecked = true;
                long lastCheckTime = PreferenceStore.get(context).getLong("lastCheckTime", 0);
                long currentTime = System.currentTimeMillis();
                // The stored default of 0 means the first run always checks; a check six days ago
                // also passes, since six days exceed five.
                if (currentTime - lastCheckTime > TimeUnit.DAYS.toMillis(5)) {
                    needCheck = true;
                    // The new time is saved before the task runs, so even a failed check waits
                    // another five days.
                    PreferenceStore.get(context).edit().putLong("lastCheckTime", currentTime).apply();
                }
            }
        }

        if (needCheck) {
            // THREAD_POOL_EXECUTOR lets the check run alongside other AsyncTasks instead of
            // queuing behind them.
            new UpdateCheckTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    LogUtils.context);
        }
    }

    @Override
    public final Boolean doInBackground(Context... params) {
        Context context = params[0];
        long startTime = System.currentTimeMillis();
        FileInputStream stream = null;

        try {
            // An exception from open leaves stream null, so the result stays false.
            stream = FileStreams.open(context);
        } catch (Exception e) {
            String message = e.getMessage();
        }

        Boolean result = false;
        long endTime = System.currentTimeMillis();
        if (stream != null) {
            // True means only that the stream could be opened; it is closed right away.
            SignUtil.closeQuietly(stream);
            result = true;
        }

        return result;
    }

    @Override
    public final void onPostExecute(Boolean aBoolean) {
        aBoolean.booleanValue();
    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final void onProgressUpdate(Integer... values) {
    }
}
