/*
 * Describes an event through abstract getters and turns it into an
 * EventContext.EventContextBuilder by copying each value across. getStringMetadata and
 * getIntMetadata read getMetadata, returning "" or 0 for an absent key.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public abstract class TransportEvent {
    public final EventContext.EventContextBuilder toEventContext() {
        EventContext.EventContextBuilder builder = new EventContext.EventContextBuilder();
        String transportName = getTransportName();
        // Checked before the builder is filled, so a null name throws NullPointerException and no
        // builder is returned.
        if (transportName == null) {
            throw new NullPointerException("Null transportName");
        }
        builder.transportName = transportName;
        builder.eventCode = getEventCode();
        builder.setPriority(getPriority());
        builder.eventTimeMillis = getEventTimeMillis();
        builder.uptimeMillis = getUptimeMillis();
        // A new HashMap copy, so entries added later through putMetadata land in the builder's
        // map, not the event's.
        builder.autoMetadata = new HashMap<>(getMetadata());
        return builder;
    }

    public abstract String getTransportName();

    @Nullable
    public abstract Integer getEventCode();

    public abstract EventPriority getPriority();

    public abstract long getEventTimeMillis();

    public abstract long getUptimeMillis();

    public abstract Map<String, String> getMetadata();


    public final String getStringMetadata(String key) {
        String s = getMetadata().get(key);
        if (s == null) return "";
        return s;
    }

    public final int getIntMetadata(String key) {
        String s = getMetadata().get(key);
        if (s == null) return 0;
        // A non-numeric value such as "abc" makes Integer.valueOf throw NumberFormatException.
        return Integer.valueOf(s);
    }

    public static abstract class MetadataBuilder {
        public final void putMetadata(String key, String value) {
            Map<String, String> map = ((EventContext.EventContextBuilder) this).autoMetadata;
            if (map == null) {
                throw new IllegalStateException("Property \"autoMetadata\" has not been set");
            }
            map.put(key, value);
        }
    }
}
