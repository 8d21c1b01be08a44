/*
 * One object holds three untyped fields and serves three interfaces. Each method casts the fields
 * to the types it needs, so an instance only works in the role it was built for. As a ViewBinding,
 * getRoot returns the first field. As a Factory, get builds ServiceOptions from three Providers.
 * As an EventStore.Function, apply writes one TransportEvent to SQLite: it refuses when storage is
 * full, finds or creates the context row, inserts the event, splits a large payload into chunk
 * rows, and adds one row per metadata entry.
 */
package com.ralvolio.translator;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/**
 * Holds three values whose meaning depends on which interface method is invoked.
 */
public final class KeyProvider implements androidx.viewbinding.ViewBinding, Factory, EventStore.Function {
    public final Object contextProvider;
    public final Object firstProvider;
    public final Object secondProvider;

    public KeyProvider(Object p0, Object p1, Object p2) {
        contextProvider = p0;
        firstProvider = p1;
        secondProvider = p2;
    }

    @Override
    public Object apply (Object param) {
        EventStore eventStore = (EventStore) contextProvider;
        TransportContext transportContext = (TransportContext) firstProvider;
        TransportEvent transportEvent = (TransportEvent) secondProvider;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) param;

        Object obj = EventStore.encoding;
        // Size is page_size times page_count of the store's database; for example, 4096-byte pages
        // times 1000 pages gives 4,096,000 bytes. At or above the configured maximum, apply
        // returns -1 and writes nothing.
        long pageCount = eventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
        long storageSize = eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        StoreConfig config = eventStore.config;
        if (storageSize >= config.getMaxStorageSize()) {
            return -1L;
        } 
        // An existing context id is reused. Otherwise a context row is inserted with
        // next_request_ms 0, and extras Base64-encoded when present, and its new row id is used.
        Long l = EventStore.getTransportContextId(sQLiteDatabase, transportContext);
        long contextId;
        if (l != null) {
            contextId = l;
        } else {
            ContentValues contentValues = new ContentValues();
            contentValues.put("backend_name", transportContext.getBackendName());
            contentValues.put("priority", Integer.valueOf(PriorityMapping.toInt(transportContext.getPriority())));
            contentValues.put("next_request_ms", 0);
            if (transportContext.getExtras() != null) {
                contentValues.put("extras", Base64.encodeToString(transportContext.getExtras(), 0));
            } 
            contextId = sQLiteDatabase.insert("transport_contexts", null, contentValues);
        }
        int maxBlobSize = config.getMaxBlobSize();
        byte[] bytes = transportEvent.getPriority().bytes;
        // z is true when the payload fits in one blob; then the payload is stored inline in the
        // event row. Otherwise the event row gets an empty payload and the bytes go to
        // event_payloads.
        boolean z = bytes.length <= maxBlobSize;
        ContentValues contentValues2 = new ContentValues();
        contentValues2.put("context_id", Long.valueOf(contextId));
        contentValues2.put("transport_name", transportEvent.getTransportName());
        contentValues2.put("timestamp_ms", Long.valueOf(transportEvent.getEventTimeMillis()));
        contentValues2.put("uptime_ms", Long.valueOf(transportEvent.getUptimeMillis()));
        contentValues2.put("payload_encoding", transportEvent.getPriority().encoding.name);
        contentValues2.put("code", transportEvent.getEventCode());
        contentValues2.put("num_attempts", 0);
        contentValues2.put("inline", Boolean.valueOf(z));
        contentValues2.put("payload", z ? bytes : new byte[0]);
        long insert2 = sQLiteDatabase.insert("events", null, contentValues2);
        if (!z) {
            // Payloads larger than the blob limit are stored in chunks
            int ceil = (int) Math.ceil((double) bytes.length / maxBlobSize);
            for (int i = 1; i <= ceil; i++) {
                // Math.min stops the last chunk at the array end.
                byte[] copyOfRange = Arrays.copyOfRange(bytes, (i - 1)  * maxBlobSize, Math.min(i * maxBlobSize, bytes.length));
                ContentValues contentValues3 = new ContentValues();
                contentValues3.put("event_id", Long.valueOf(insert2));
                contentValues3.put("sequence_num", Integer.valueOf(i));
                contentValues3.put("bytes", copyOfRange);
                sQLiteDatabase.insert("event_payloads", null, contentValues3);
            } 
        } 
        // Each metadata entry becomes one event_metadata row tied to the new event id, with its
        // key and value cast to String.
        for (Map.Entry entry : Collections.unmodifiableMap(transportEvent.getMetadata()).entrySet()) {
            ContentValues contentValues4 = new ContentValues();
            contentValues4.put("event_id", Long.valueOf(insert2));
            contentValues4.put("name", (String) entry.getKey());
            contentValues4.put("value", (String) entry.getValue());
            sQLiteDatabase.insert("event_metadata", null, contentValues4);
        } 
        // The new events row id is the Function result.
        return Long.valueOf(insert2);
    }

    @Override
    public Object get() {
        // All three fields must be Providers here: the first yields a Context, and the other two
        // yield Clocks.
        return new ServiceOptions((Context) ((Provider) contextProvider).get(), (Clock) ((Provider) firstProvider).get(), (Clock) ((Provider) secondProvider).get());
    }

    @Override
    public View getRoot() {
        // Valid only when the first field holds a ConstraintLayout; any other object throws
        // ClassCastException.
        return (ConstraintLayout) contextProvider;
    }
}
