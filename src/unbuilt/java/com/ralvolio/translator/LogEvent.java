/*
 * Holds one immutable log event: times, an optional code, extension payloads as bytes and as JSON,
 * the timezone offset and network info. Equality and hashing cover all seven fields, in the same
 * order, so equal events hash alike. Equality accepts any LogEventBase and reads the other side
 * through its getters. The nested builder has boxed fields that remain null until they are set.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class LogEvent extends LogEventBase {
    public final Integer eventCode;
    public final long eventTimeMs;
    public final long eventUptimeMs;
    public final NetworkConnectionInfo networkConnectionInfo;
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;

    /**
     * Its time and offset fields are Long rather than long, so a field that was never set stays
     * null instead of defaulting to zero.
     */
    public static final class LogEventBuilder extends LogEventBase.Builder {
        public NetworkConnectionInfo networkConnectionInfo;
        public Integer eventCode;
        public Long eventTimeMs;
        public String sourceExtensionJsonProto3;
        public byte[] sourceExtension;
        public Long eventUptimeMs;
        public Long timezoneOffsetSeconds;
    }

    /**
     * Stores every argument as given; the sourceExtension array is kept by reference, not copied.
     */
    public LogEvent(long eventTimeMs, Integer eventCode, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, NetworkConnectionInfo networkConnectionInfo) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        NetworkConnectionInfo info;
        NetworkConnectionInfo otherInfo;
        String json;
        String otherJson;
        Integer code;
        Integer otherCode;
        if (obj == this) {
            return true;
        }
        // A null argument fails this instanceof test, so equals(null) returns false.
        if (!(obj instanceof LogEventBase)) {
            return false;
        }
        LogEventBase logEventBase = (LogEventBase) obj;
        // Nullable fields match when both are null or equal. Arrays.equals compares the bytes by
        // content and treats two null arrays as equal. For another LogEvent the array is read from
        // its field directly rather than through the getter.
        if (this.eventTimeMs == logEventBase.getEventTimeMs() && ((code = this.eventCode) == null ? ((otherCode = logEventBase.getEventCode()) == null) : code.equals(logEventBase.getEventCode())) && this.eventUptimeMs == logEventBase.getEventUptimeMs() && Arrays.equals(this.sourceExtension, logEventBase instanceof LogEvent ? ((LogEvent) logEventBase).sourceExtension : logEventBase.getSourceExtension()) && ((json = this.sourceExtensionJsonProto3) == null ? ((otherJson = logEventBase.getSourceExtensionJsonProto3()) == null) : json.equals(logEventBase.getSourceExtensionJsonProto3())) && this.timezoneOffsetSeconds == logEventBase.getTimezoneOffsetSeconds() && ((info = this.networkConnectionInfo) == null ? ((otherInfo = logEventBase.getNetworkConnectionInfo()) == null) : info.equals(logEventBase.getNetworkConnectionInfo()))) {
            return true;
        }
        return false;
    }

    @Override
    @Nullable
    public final Integer getEventCode() {
        return this.eventCode;
    }

    @Override
    public final long getEventTimeMs() {
        return this.eventTimeMs;
    }

    @Override
    public final long getEventUptimeMs() {
        return this.eventUptimeMs;
    }

    @Override
    @Nullable
    public final NetworkConnectionInfo getNetworkConnectionInfo() {
        return this.networkConnectionInfo;
    }

    @Override
    @Nullable
    public final byte[] getSourceExtension() {
        return this.sourceExtension;
    }

    @Override
    @Nullable
    public final String getSourceExtensionJsonProto3() {
        return this.sourceExtensionJsonProto3;
    }

    @Override
    public final long getTimezoneOffsetSeconds() {
        return this.timezoneOffsetSeconds;
    }

    /**
     * Each step XORs the next field's hash into the running value and multiplies by 1000003. A
     * long is folded to an int with (v ^ v>>>32), so 2^32+1 folds to 1 ^ 1 = 0. Null fields add 0,
     * and the array is hashed by content, which matches equals.
     */
    @Override
    public final int hashCode() {
        long timeMs = this.eventTimeMs;
        int result = (((int) (timeMs ^ (timeMs >>> 32))) ^ 1000003) * 1000003;
        Integer code = this.eventCode;
        int codeHash = (result ^ (code == null ? 0 : code.hashCode())) * 1000003;
        long uptimeMs = this.eventUptimeMs;
        int extensionHash = (((codeHash ^ ((int) (uptimeMs ^ (uptimeMs >>> 32)))) * 1000003) ^ Arrays.hashCode(this.sourceExtension)) * 1000003;
        String json = this.sourceExtensionJsonProto3;
        int jsonHash = (extensionHash ^ (json == null ? 0 : json.hashCode())) * 1000003;
        long offsetSeconds = this.timezoneOffsetSeconds;
        int offsetHash = (jsonHash ^ ((int) (offsetSeconds ^ (offsetSeconds >>> 32)))) * 1000003;
        NetworkConnectionInfo info = this.networkConnectionInfo;
        return offsetHash ^ (info != null ? info.hashCode() : 0);
    }

    /**
     * Prints the byte extension through Arrays.toString, so the bytes appear as a list instead of
     * an array identity.
     */
    @Override
    public final String toString() {
        return "LogEvent{eventTimeMs=" + this.eventTimeMs + ", eventCode=" + this.eventCode + ", eventUptimeMs=" + this.eventUptimeMs + ", sourceExtension=" + Arrays.toString(this.sourceExtension) + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds + ", networkConnectionInfo=" + this.networkConnectionInfo + "}";
    }
}
