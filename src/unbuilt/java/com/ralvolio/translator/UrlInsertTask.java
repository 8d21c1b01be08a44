/*
 * Runnable base that records a URL in a SQLite table, then runs subclass work under a wake lock
 * and traffic tag. The constructor hashes the URL with MD5, reads every stored url key, and
 * inserts a default row when the hash is absent. Run acquires a partial wake lock when permitted,
 * tags thread traffic with the task id, and calls execute. It then clears the tag and releases the
 * lock in a finally block, even if execute throws.
 */
package com.ralvolio.translator;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.TrafficStats;
import android.os.PowerManager;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 用来插入URL的任务
 */
public abstract class UrlInsertTask implements Runnable {

    public final Context context;
    public final TaskParams params;
    public final UrlDatabaseHelper dbHelper;

    public final class AbortException extends Throwable {
    }

    public static final class HttpStatusException extends Throwable {

        public final String message;
        public final int statusCode;

        /**
         * Keeps the code and message as fields and also folds them into the Throwable message: 404
         * and "x" give "Http status exception-404 msg=x".
         */
        public HttpStatusException(final int statusCode, final String message) {
            super("Http status exception-" + statusCode + " msg=" + message);
            this.statusCode = statusCode;
            this.message = message;
        }
    }

    public UrlInsertTask(@NonNull Context c, @NonNull TaskParams params) {
        new Random(SystemClock.uptimeMillis());
        this.context = c;
        this.params = params;
        // The MD5 hex of the URL is passed to the helper and serves as the row key, so tasks with
        // the same URL map to the same row.
        String myUrl = Md5Hasher.md5Hex(params.url);

        this.dbHelper = new UrlDatabaseHelper(c, myUrl);
        UrlDatabaseHelper.OpenHelper openHelper = dbHelper.openHelper;
        //判断是否在数据库中，如果没有就插入一个数据
        List<String> urlKeyList = new ArrayList<>();
        SQLiteDatabase readDb = null;
        Cursor cursor = null;
        try {
            readDb = openHelper.getReadableDatabase();
            // Reads only the url column of every row, to check whether this task's hash is already
            // stored.
            cursor = readDb.query(openHelper.tableName, new String[]{"url"}, null, null, null, null, null);
            // A null or empty cursor leaves the list empty, which leads to the insert below.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    urlKeyList.add(cursor.getString(cursor.getColumnIndex("url")));
                } while (cursor.moveToNext());
                cursor.close();
            }
        } catch (Exception e) {
            TaskLog.log("getURLKeyList failed" + e);
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            SqlUtils.closeDatabase(readDb);
        }
        // Inserts only when the hash is absent, so building a second task for the same URL adds no
        // extra row through this path.
        if (!urlKeyList.contains(myUrl)) {
            ContentValues value = new ContentValues();
            value.put("url", myUrl);
            // A new row starts with zero numeric columns and empty string columns.
            value.put("tln", 0);
            value.put("het", "");
            value.put("hcl", "");
            value.put("rc", 0);
            value.put("nf", 0);
            SQLiteDatabase writeDb = null;
            try {
                writeDb = openHelper.getWritableDatabase();
                writeDb.insert(openHelper.tableName, null, value);
            } catch (Exception e) {
                TaskLog.log("insert contentvalue failed" + e);
            } finally {
                SqlUtils.closeDatabase(writeDb);
            }
        }
    }

    @Override
    public final void run() {
        PowerManager.WakeLock wakeLock = null;

        try {
            // Without the WAKE_LOCK permission, the task runs with no lock instead of failing.
            if (context.checkCallingOrSelfPermission(Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED) {
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                // The tag carries the task id; for example, task 7 gives "BNetwork_task_7".
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "BNetwork_task_" + params.taskId);
                // Acquired with no timeout, so the lock is held until the finally block releases
                // it.
                wakeLock.acquire();
            }
            // Traffic from this thread is counted under the task id until the tag is cleared.
            TrafficStatsUtils.setTrafficTag(params.taskId);
            execute();
        } finally {
            // Runs even when execute throws, so neither the thread's traffic tag nor the wake lock
            // outlives the task.
            TrafficStats.clearThreadStatsTag();
            if (wakeLock != null) {
                wakeLock.release();
            }
        }
    }

    // 子类需要实现自己的逻辑
    public abstract void execute();
}
