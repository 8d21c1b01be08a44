/*
 * Immutable log upload request holding two timestamps, client info, a log source as number and
 * name, the event list and a QoS tier. It implements RequestSettings by returning its fields from
 * the generic getters. Equality and hashing walk the fields in one fixed order.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

import java.util.List;

public final class LogRequest extends RequestSettings {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientInfo clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final List<LogEvent> logEvents;
    public final UploadConstraint qosTier;

    /**
     * Stores the arguments as given. Every field except the two longs may be null, and equals,
     * hashCode and toString all handle that.
     */
    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, List logEvents, UploadConstraint qosTier) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
        this.qosTier = qosTier;
    }

    /**
     * Compares against any RequestSettings, not only LogRequest, through its getters.
     * requestTimeMs is matched with getStartTime, requestUptimeMs with getEndTime, clientInfo with
     * getOwner, logSource with getCount, logSourceName with getTitle, logEvents with getItems and
     * qosTier with getMedia. A null field matches only null.
     */
    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RequestSettings) {
            RequestSettings other = (RequestSettings) o;
            if (this.requestTimeMs == other.getStartTime() && this.requestUptimeMs == other.getEndTime()) {
                ClientInfo clientInfo = this.clientInfo;
                if (clientInfo == null ? other.getOwner() == null : clientInfo.equals(other.getOwner())) {
                    Integer logSource = this.logSource;
                    if (logSource == null ? other.getCount() == null : logSource.equals(other.getCount())) {
                        String logSourceName = this.logSourceName;
                        if (logSourceName == null ? other.getTitle() == null : logSourceName.equals(other.getTitle())) {
                            List<LogEvent> logEvents = this.logEvents;
                            if (logEvents == null ? other.getItems() == null : logEvents.equals(other.getItems())) {
                                UploadConstraint qosTier = this.qosTier;
                                if (qosTier == null ? other.getMedia() == null : qosTier.equals(other.getMedia())) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Folds each long into an int as its high bits XOR its low bits; for a value of 5 the fold is
     * just 5. Each field's hash is then XORed into a running value that is multiplied by 1000003
     * between fields, and nulls contribute 0. The field order matches equals, so two equal
     * LogRequests hash alike.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        long j = this.requestTimeMs;
        long j2 = this.requestUptimeMs;
        int i = (((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003;
        ClientInfo clientInfo = this.clientInfo;
        int hashCode = (i ^ (clientInfo == null ? 0 : clientInfo.hashCode())) * 1000003;
        Integer num = this.logSource;
        int hashCode2 = (hashCode ^ (num == null ? 0 : num.hashCode())) * 1000003;
        String str = this.logSourceName;
        int hashCode3 = (hashCode2 ^ (str == null ? 0 : str.hashCode())) * 1000003;
        List<LogEvent> list = this.logEvents;
        int hashCode4 = (hashCode3 ^ (list == null ? 0 : list.hashCode())) * 1000003;
        UploadConstraint uploadConstraint = this.qosTier;
        return hashCode4 ^ (uploadConstraint != null ? uploadConstraint.hashCode() : 0);
    }

    /**
     * Always throws NullPointerException, so instances come only from the seven-argument
     * constructor.
     */
    public LogRequest() {
        throw null;
    }

    @Override // com.ralvolio.translator.RequestSettings
    @Nullable
    public final ClientInfo getOwner() {
        return this.clientInfo;
    }

    @Override // com.ralvolio.translator.RequestSettings
    @Nullable
    public final List<LogEvent> getItems() {
        return this.logEvents;
    }

    @Override // com.ralvolio.translator.RequestSettings
    @Nullable
    public final Integer getCount() {
        return this.logSource;
    }

    @Override // com.ralvolio.translator.RequestSettings
    @Nullable
    public final String getTitle() {
        return this.logSourceName;
    }

    @Override // com.ralvolio.translator.RequestSettings
    @Nullable
    public final UploadConstraint getMedia() {
        return this.qosTier;
    }

    @Override // com.ralvolio.translator.RequestSettings
    public final long getStartTime() {
        return this.requestTimeMs;
    }

    @Override // com.ralvolio.translator.RequestSettings
    public final long getEndTime() {
        return this.requestUptimeMs;
    }

    /**
     * Lists every field in declaration order; null fields print as null.
     */
    @Override // java.lang.Object
    public final String toString() {
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + this.clientInfo + ", logSource=" + this.logSource + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + ", qosTier=" + this.qosTier + "}";
    }
}
