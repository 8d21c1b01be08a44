/*
 * Writes one event row, holding its key, timestamp and any extras as JSON, into the report_event
 * table inside a transaction. An AnalyticsTracker is created as the callback. It receives 0 when
 * the database cannot be opened or the insert throws, and it then posts the event over the
 * network.
 */
package com.ralvolio.translator;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import org.json.JSONObject;

/**
 * 文件描述：插入到数据库任务
 */
public final class EventInsertTask2 implements Runnable {

  public final String eventKey;
  public final long timestamp;
  public final Map extras;

  public EventInsertTask2(final String eventKey,
                          final long timestamp, final Map extras) {
    this.eventKey = eventKey;
    this.timestamp = timestamp;
    this.extras = extras;
  }

  @Override
  public final void run() {
    long timestamp = this.timestamp;

    ReportDatabaseHelper dbHelper = ReportDatabaseHelper.getInstance(AppContext.application);
    final ResultCallback5 callback =
        new AnalyticsTracker(eventKey, extras);
    SQLiteDatabase db = dbHelper.openDatabase();

    // With no database, the event goes straight to the network callback.
    if (db == null) {
      callback.onResult(0);
      return;
    }
    try {
      db.beginTransaction();
      ContentValues values = new ContentValues();
      values.put("event_key", eventKey);
      values.put("event_timestamp", timestamp);
      Map extras = this.extras;
      if (extras != null) {
        // Extras are stored as one JSON object string. With null extras, the column is left out of
        // the row.
        JSONObject jsonObject = new JSONObject(extras);
        String extraJson = jsonObject.toString();
        values.put("event_extra_events", extraJson);
      }
      db.insert("report_event", null, values);
      db.setTransactionSuccessful();
    } catch (Exception e) {
      e.printStackTrace();
      callback.onResult(0);
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran, so a failed insert rolls
      // back. Errors from endTransaction itself are swallowed.
      try {
        db.endTransaction();
      } catch (Exception ignore) {
      }
    }
  }
}
