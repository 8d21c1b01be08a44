/*
 * Holds one log record whose error text is given at construction, while the other fields start at
 * defaults such as code -1. toJson turns the record into a JSONObject, and toString returns that
 * object's JSON text.
 */
package com.ralvolio.translator;

import org.json.JSONObject;

public final class JsonLogEntry {
    public String detail;
    public String error;
    public int code;
    public long timestamp;
    public String message;
    public String source;
    public String name;

    public JsonLogEntry(String error) {
        this.name = "";
        this.message = "";
        this.source = "";
        this.code = -1;
        this.detail = "";
        this.timestamp = 0;
        this.error = error;
    }

    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        // The chained puts stop at the first exception, which is swallowed, so the returned object
        // holds only the entries added before it.
        try {
            jsonObject.put("", this.name)
                    .put("", this.source)
                    .put("", this.message)
                    .put("err", this.error)
                    .put("", this.code)
                    .put("", this.detail);
        } catch (Exception ignored) {
        }
        return jsonObject;
    }

    @Override
    public final String toString() {
        return toJson().toString();
    }
}
