/*
 * Reads app and device details. getChannel caches the build channel from manifest meta-data in the
 * static channel field. getNetworkType reports the current data network type once the phone-state
 * permission check passes. jsonToMap flattens a JSONObject's top-level pairs into a HashMap.
 */
package com.ralvolio.translator;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class ChannelUtils {

    public static String channel = "";
    public static String cachedId;
    public static Boolean cachedFlag;
    public static long lastCheckTime = -1;
    public static Boolean phoneStatePermitted;


    /**
     * Copies only top-level pairs. Nested objects and arrays are stored as the same JSON values,
     * and explicit JSON nulls come through as the JSONObject.NULL sentinel that opt returns.
     */
    public static HashMap<String, Object> jsonToMap(JSONObject jsonObject){
        HashMap<String, Object> map=new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = jsonObject.opt(key);
            map.put(key, value);
        }
        return map;
    }
    public static String getChannel(Context context) {
        // The static field is the cache, so after a successful lookup later calls skip the package
        // manager. If the meta-data bundle is absent, channel stays empty and the next call looks
        // again.
        if (TextUtils.isEmpty(channel)) {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = appInfo.metaData;
                if (bundle != null) {
                    // A bundle without this key yields "unknown", which is then cached like any
                    // other value.
                    channel = bundle.getString("app.build.channel", "unknown");
                }
            } catch (PackageManager.NameNotFoundException e) {
                channel = "unknown";
            }
        }
        return channel;
    }

    /**
     * Returns 0 when there is no telephony service or READ_PHONE_STATE is not granted to this
     * process.
     */
    public static int getNetworkType(Context context) {
        int networkType = 0;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null && isGranted(context, Manifest.permission.READ_PHONE_STATE, telephonyManager)) {
            // getDataNetworkType exists from API 24; earlier releases fall back to getNetworkType.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                networkType = telephonyManager.getDataNetworkType();
            } else {
                networkType = telephonyManager.getNetworkType();
            }
        }

        return networkType;
    }


    private static boolean isGranted(Context context, String permission, TelephonyManager telephonyManager) {
        boolean grantedFlag = false;
        // The check runs against this process's own pid and uid.
        if (context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
            grantedFlag = true;
        }
        return grantedFlag;
    }
}
