/*
 * Builds a small JSON request at construction, holding the device's SDK level as text and the key
 * default_input, and wraps its string form in the CrashReportPayload kept in inputRequest.
 */
package com.ralvolio.translator;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public final class InputRequestBuilder {
    public final Context context;
    public final CrashReportPayload inputRequest;

    public InputRequestBuilder(Context context) {
        this.context = context;
        String sdkVersion;
        try {
            int version = Build.VERSION.SDK_INT;
            sdkVersion = String.valueOf(version);
        } catch (Exception e) {
            sdkVersion = "";
        }

        JSONObject payload = new JSONObject();
        // A failed put is ignored, so the payload keeps the entries that were added before the
        // failure.
        try {
            payload.put("pkg", "");
            payload.put("", sdkVersion);
            payload.put("key", "default_input");
        } catch (JSONException ignored) {
        }
        String payloadString = payload.toString();
        this.inputRequest = new CrashReportPayload(payloadString);
    }
}
