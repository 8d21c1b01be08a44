package com.ralvolio.translator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Immutable wrapper around one string, which is stored exactly as passed, including null.
 */
public final class CrashReportPayload {
    public final String value;

    static {
        JSONObject root = new JSONObject();
        try {
            root.put("pkg", "sys");
            root.put("ver", String.valueOf(1));
            root.put("key", "crash");
        } catch (JSONException ignored) {}
        root.toString();
    }

    public CrashReportPayload(String value) {
        this.value = value;
    }
}
