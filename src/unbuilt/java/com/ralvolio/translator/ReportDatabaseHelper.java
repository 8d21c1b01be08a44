/*
 * Stores reported events in a local SQLite database with three tables and reads or removes them in
 * batches. Callers share one helper from getInstance. queryEvents and deleteEvents both go through
 * openDatabase, which opens the writable database on its first call and reuses that handle
 * afterwards. Failures are printed and swallowed: a read returns the rows built before the error,
 * and a failed delete leaves the table unchanged.
 */
package com.ralvolio.translator;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class ReportDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Volatile, so the double-checked locking in getInstance cannot publish a partly built helper.
     */
    public static volatile ReportDatabaseHelper instance;
    public SQLiteDatabase database;
    /**
     * Counts openDatabase calls; only the first call, or a call after a failed open, asks for a
     * new writable database.
     */
    public final AtomicInteger openCount = new AtomicInteger(0);

    public ReportDatabaseHelper(Context context) {
        super(context, "fun_report_sdk_v4.db", null, 1);
    }

    public static ReportDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportDatabaseHelper.class) {
                if (instance == null) {
                    // The first caller's context is the one kept for opening the database file.
                    instance = new ReportDatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    @Nullable
    public final SQLiteDatabase openDatabase() {
        try {
            if (openCount.incrementAndGet() == 1 || database == null) {
                database = this.getWritableDatabase();
            }
        } catch (Exception e) {
            // A failed open is stored as null, so the next call retries instead of reusing a
            // broken handle.
            database = null;
            e.printStackTrace();
        }
        return database;
    }

    public final ArrayList<ReportEvent> queryEvents(String tableName, String limit) {
        ArrayList<ReportEvent> list = new ArrayList<>();
        SQLiteDatabase db = openDatabase();
        if (db == null) {
            return list;
        } else {
            // limit is SQLite LIMIT text, so "50" returns at most 50 rows. Try-with-resources
            // closes the cursor even when reading throws.
            try (Cursor cursor = db.query(tableName, null, null, null, null, null, null, limit)) {
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        long primaryKeyId = cursor.getLong(cursor.getColumnIndex("_id"));
                        String eventKey = cursor.getString(cursor.getColumnIndex("event_key"));
                        long eventTimestamp = cursor.getLong(cursor.getColumnIndex("event_timestamp"));
                        String eventJson = cursor.getString(cursor.getColumnIndex("event_extra_events"));
                        // Rows without extras get a null map. Rows with malformed JSON also get a
                        // null map but are still returned.
                        if (TextUtils.isEmpty(eventJson)) {
                            list.add(new ReportEvent(primaryKeyId, eventKey, eventTimestamp, null));
                        } else {
                            HashMap<String, String> extraMap = null;
                            try {
                                JSONObject jsonObject = new JSONObject(eventJson);
                                extraMap = ChannelUtils.jsonToMap(jsonObject);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            list.add(new ReportEvent(primaryKeyId, eventKey, eventTimestamp, extraMap));
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return list;
        }
    }

    public final void deleteEvents(String tableName, List<Long> idList) {
        SQLiteDatabase db = openDatabase();
        if (db == null) {
            return;
        }
        try {
            // All deletes run in one transaction, so either every id is removed or, if any delete
            // throws, none are.
            db.beginTransaction();
            Iterator<Long> iterator = idList.iterator();
            while (iterator.hasNext()) {
                Long primaryKeyId = iterator.next();
                db.delete(tableName, "_id = ?", new String[]{String.valueOf(primaryKeyId)});
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // endTransaction commits only when setTransactionSuccessful was reached; otherwise
                // it rolls back.
                db.endTransaction();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // report_event and behavior_event share the column layout that queryEvents reads;
        // applog_event holds only an id and the extras text.
        db.execSQL("CREATE TABLE report_event (_id INTEGER PRIMARY KEY AUTOINCREMENT ,event_key TEXT NOT NULL ,event_extra_events TEXT ,event_timestamp LONG)");
        db.execSQL("CREATE TABLE behavior_event (_id INTEGER PRIMARY KEY AUTOINCREMENT ,event_key TEXT NOT NULL ,event_extra_events TEXT ,event_timestamp LONG)");
        db.execSQL("CREATE TABLE applog_event (_id INTEGER PRIMARY KEY AUTOINCREMENT ,event_extra_events TEXT )");
    }

    /**
     * Version 1 is the only schema version, so an upgrade does nothing.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
