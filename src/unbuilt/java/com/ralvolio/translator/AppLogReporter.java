/*
 * Resends AppLog events stored in the local applog_event table and records the server's replies.
 * retryPendingEvents reads at most five rows, parses each row's event_extra_events JSON into an
 * AppLogEvent, and posts its key and value to the base URL with /jevent appended. The success
 * callback built for each event deletes its row and hands the reply to handleEventResult. That
 * method may forward the event to AppLog.onEventV3, then tracks it with EventTracker under a
 * success or fail jevent marker and marks its key as sent.
 */
package com.ralvolio.translator;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppLogReporter {
    private static final String TAG = "AppLogReporter";

    /**
     * Expects a reply with an int status and a data object holding a string key and an object
     * value. If any of these is missing, the JSONException is caught below and nothing is
     * forwarded, tracked or marked.
     */
    public static void handleEventResult(JSONObject result, Integer eventType) {
        try {
            int status = result.getInt("status");
            JSONObject data = result.getJSONObject("data");
            String eventKey = data.getString("key");
            JSONObject value = data.getJSONObject("value");
            HashMap map;
            String event;
            // Only status 1 counts as success. Any other value, such as 0, skips onEventV3 but is
            // still tracked, with jevent set to fail.
            if (status == 1) {
                ComponentFactory.debugLogAll(TAG, "handleEvent success, status=1, call AppLog.onEventV3. eventKey=", eventKey, "resultValue=", value, "eventType=", eventType);
                if (AppLogInitializer.isEnabled("AppLogReporter.parseResult#onEventV3")) {
                    // A null eventType falls back to type 1, the same default the retry reader
                    // uses.
                    AppLog.onEventV3(eventKey, value, eventType != null ? eventType.intValue() : 1);
                }
                map = ChannelUtils.jsonToMap(value);
                event = "success";
            } else {
                ComponentFactory.debugLogAll(TAG, "handleEvent success, status=0, ignore");
                map = ChannelUtils.jsonToMap(value);
                event = "fail";
            }
            // Copying keeps the jevent entry out of the map returned by jsonToMap. An existing
            // jevent key is overwritten.
            HashMap hashMap = new HashMap(map);
            hashMap.put("jevent", event);
            boolean ready = AppContext.ready;
            // A null or empty key skips both tracking and markSent, even though onEventV3 may
            // already have run.
            if (!TextUtils.isEmpty(eventKey)) {
                EventTracker.track(eventKey, System.currentTimeMillis(), hashMap);
                AppContext.markSent(eventKey);
            }
        } catch (JSONException e) {
            ComponentFactory.debugLogAll(TAG, "handleEvent success, parse result fail, ignore");
        }
    }

    public static void retryPendingEvents() {
        ReportDatabaseHelper reportHelper = ReportDatabaseHelper.getInstance(AppContext.context);
        ArrayList<AppLogEvent> events = new ArrayList<>();
        SQLiteDatabase database = reportHelper.openDatabase();
        if (database != null) {
            try {
                // The limit of five caps the rows read per call. With no selection or order given,
                // which five are returned depends on the database.
                Cursor query = database.query("applog_event", null, null, null, null, null, null, "5");
                if (query != null) {
                    try {
                        if (query.moveToFirst()) {
                            do {
                                long rowId = query.getLong(query.getColumnIndex("_id"));
                                String extra = query.getString(query.getColumnIndex("event_extra_events"));
                                AppLogEvent appLogEvent = new AppLogEvent();
                                // A row whose JSON cannot be parsed, or lacks a key or value, is
                                // skipped and stays in the table, because only the success
                                // callback deletes rows.
                                try {
                                    JSONObject eventJson = new JSONObject(extra);
                                    appLogEvent.key = eventJson.getString("key");
                                    appLogEvent.value = eventJson.getJSONObject("value");
                                    // A stored event without a type is sent as type 1.
                                    appLogEvent.eventType = eventJson.optInt("type", 1);
                                    appLogEvent.rowId = rowId;
                                    events.add(appLogEvent);
                                } catch (JSONException ignored) {
                                }
                            } while (query.moveToNext());
                        }
                    } catch (Throwable error) {
                        // On a failure while reading, the cursor is closed, any close failure is
                        // attached as suppressed, and the error is rethrown. An Exception then
                        // lands in the outer catch, so rows already parsed are still sent.
                        try {
                            query.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                        throw error;
                    }
                }
                if (query != null) {
                    query.close();
                }
            } catch (Exception ignored) {
            }
        }
        if (events.isEmpty()) {
            ComponentFactory.debugLogAll(TAG, "retry handle AppLog events, no events");
            return;
        }
        // Each event gets its own request and its own pair of callbacks.
        for (final AppLogEvent event : events) {
            ComponentFactory.debugLogAll(TAG, "retry send AppLog event,", event);
            String key = event.key;
            JSONObject value = event.value;
            final Integer eventType = event.eventType;
            ResultCallback5 successCallback = new ResultCallback5() {
                @Override
                public final void onResult(Object result) {
                    JSONObject resultJson = (JSONObject) result;
                    ReportDatabaseHelper innerHelper = ReportDatabaseHelper.getInstance(AppContext.context);
                    AppLogEvent appLogEvent = event;
                    long rowId = appLogEvent.rowId;
                    // The row is deleted before the reply is parsed, so a reply with status 0 or a
                    // broken body still removes it.
                    innerHelper.deleteEvents("applog_event", Collections.singletonList(rowId));
                    AppLogReporter.handleEventResult(resultJson, appLogEvent.eventType);
                }
            };
            ResultCallback5 failCallback = new ResultCallback5() {
                @Override
                public final void onResult(Object result) {
                    ComponentFactory.debugLogAll("AppLogReporter", "retry fail,", (JSONObject) result);
                }
            };
            // The body carries only key and value. The success callback reads the type from the
            // captured event, not from the server.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("key", key);
                jsonObject.put("value", value);
            } catch (JSONException e) {
            }
            StringBuilder sb = new StringBuilder();
            sb.append(AppContext.getBaseUrl());
            sb.append("/jevent");
            new JsonPostRequest(UrlParamBuilder.buildUrl(AppContext.context, sb.toString()), jsonObject, new RetryRequestCallback(successCallback, jsonObject, eventType, failCallback)).execute();
        }
    }

    /**
     * Represents one pending row. rowId stays -1 unless it is set from the cursor, and it names
     * the row to delete after success.
     */
    public static final class AppLogEvent {
        public int eventType;
        public String key;
        public long rowId = -1;
        public JSONObject value;

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("AppLogEvent{rowId=");
            sb.append(this.rowId);
            sb.append(", key='");
            sb.append(this.key);
            sb.append("', value=");
            sb.append(this.value);
            sb.append(", type=");
            sb.append(this.eventType);
            sb.append('}');
            return sb.toString();
        }
    }
}
