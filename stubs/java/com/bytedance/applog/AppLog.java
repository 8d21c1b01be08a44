// Stand-in for ByteDance's attribution SDK class com.bytedance.applog.AppLog (vendor AAR, served by no registry).
// The SDK is not rebuilt: init keeps the config and events are only logged, nothing is sent.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public final class AppLog {
    private static final String TAG = "AppLog";

    private static boolean encryptAndCompress;
    private static InitConfig config;

    private AppLog() {
    }

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        Log.i(TAG, "init: appKey=" + initConfig.appKey + ", channel=" + initConfig.channel + " (stand-in, no reporting)");
    }

    public static void onEventV3(String event, JSONObject params, int eventType) {
        Log.d(TAG, "onEventV3: " + event + " " + params + " type=" + eventType + " (stand-in, not sent)");
    }
}
