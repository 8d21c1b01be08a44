/*
 * Immutable wrapper holding a single String value fixed at construction.
 */
package com.ralvolio.translator;

public final class CrashReportPayload {
    public final String value;

    public CrashReportPayload(String value) {
        this.value = value;
    }
}
