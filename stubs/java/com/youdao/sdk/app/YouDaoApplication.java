// Stand-in for the Youdao SDK's com.youdao.sdk.app.YouDaoApplication (vendor AAR, served by no registry).
// Here it only keeps the app key; nothing is sent to Youdao.
package com.youdao.sdk.app;

import android.content.Context;
import android.util.Log;

public final class YouDaoApplication {
    private static final String TAG = "YouDaoApplication";

    private static String appKey;

    private YouDaoApplication() {
    }

    /**
     * Keeps the app key; the stand-in SDK needs no context.
     */
    public static void init(Context context, String key) {
        appKey = key;
        Log.i(TAG, "init: Youdao SDK stand-in, no cloud service is reached");
    }
}
