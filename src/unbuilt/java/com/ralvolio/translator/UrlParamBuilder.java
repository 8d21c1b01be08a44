/*
 * Appends a query string of device, app, user, attribution and environment parameters to a base
 * URL. Values come from Android APIs, static SDK state and several static caches. appCode,
 * originCode and fields on DeviceInfo, RootChecker and AccessibilityChecker are filled on first
 * need and reused by later calls. Parameters are gathered in a HashMap, so their order in the URL
 * is not fixed, and only String values are URI-encoded.
 */
package com.ralvolio.translator;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public final class UrlParamBuilder {
    /**
     * Cached once it is non-empty; an empty decode result leaves it empty, so the next call
     * decodes again.
     */
    public static String appCode;
    /**
     * Filled only while AppSdk.originId is non-empty, and likewise decoded again for as long as it
     * stays empty.
     */
    public static String originCode;

    
    public static String buildUrl(Context context, String baseUrl) {
        StringBuilder urlBuilder = new StringBuilder(baseUrl);
        // Picks the joiner so an existing query string is extended: "path?a=1" gets "&", while a
        // plain "path" gets "?".
        if (baseUrl.contains("?")) {
            urlBuilder.append("&");
        } else {
            urlBuilder.append("?");
        }
        // HashMap iteration decides the order of parameters, and each key appears once; a later
        // put for the same key replaces the earlier value.
        HashMap<String, Object> paramMap = new HashMap<>();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        paramMap.put("w", displayMetrics.widthPixels);
        paramMap.put("h", displayMetrics.heightPixels);
        paramMap.put("model", Build.MODEL);
        paramMap.put("manu", Build.MANUFACTURER);
        paramMap.put("brand", Build.BRAND);
        paramMap.put("sysv", Build.VERSION.SDK_INT);
        paramMap.put("local", Locale.getDefault().getCountry());
        paramMap.put("opcode", AppSdk.getInstance().getOpCode());
        paramMap.put("net", DeviceInfo.getNetworkType(context));
        paramMap.put("sdkna", "4.0.7");
        paramMap.put("appv", AppInfo.getVersionCode(context));
        paramMap.put("appvn", AppInfo.getVersionName(context));
        paramMap.put("app", context.getPackageName());
        // anid and oaid are always sent, as empty strings.
        paramMap.put("anid", "");
        paramMap.put("oaid", "");
        String code = "";
        if (TextUtils.isEmpty(appCode)) {
            appCode = AppInfo.decodeOrEmpty(AppSdk.getInstance().getAppCode());
        }
        paramMap.put("a_code", appCode);
        // o_code stays an empty string unless AppSdk.originId holds a non-empty value.
        String curOriginCode = AppSdk.originId;
        if (!TextUtils.isEmpty(curOriginCode)) {
            if (TextUtils.isEmpty(originCode)) {
                originCode = AppInfo.decodeOrEmpty(curOriginCode);
            }
            code = originCode;
        }
        paramMap.put("o_code", code);
        AppSdk.getInstance().getMacAddress();
        String curMac = "";
        if (!TextUtils.isEmpty(curMac)) {
            paramMap.put("mac", curMac);
        }
        User user = AppSdk.user;
        // Without a current user, the tk parameter is still present, with an empty value.
        paramMap.put("tk", user != null ? user.token : "");
        paramMap.put("plat", "android");
        paramMap.put("channel", DeviceInfo.getChannel(context));
        long fis = DeviceInfo.lastCheckTime;
        // A value of -1 or lower triggers a read of firstInstallTime from PackageManager. If the
        // package is not found, 0 is stored, which is above -1 and so stops any further lookups.
        if (fis <= -1L) {
            try {
                DeviceInfo.lastCheckTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            } catch (PackageManager.NameNotFoundException e) {
                DeviceInfo.lastCheckTime = 0;
            }
            fis = DeviceInfo.lastCheckTime;
        }
        paramMap.put("fis", fis);
        paramMap.put("installer", AppSdk.getInstance().getInstaller());
        paramMap.put("ts", System.currentTimeMillis());
        // Null means the OS check has not run yet. A vendor build class is looked up by
        // reflection, and the OS brand it returns is compared case-insensitively with a fixed
        // name. Any failure, including an absent class, is cached as false.
        if (DeviceInfo.cachedFlag == null) {
            try {
                Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
                Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
                if (osBrand == null || !"Harmony".equalsIgnoreCase(osBrand.toString())) {
                    DeviceInfo.cachedFlag = Boolean.FALSE;
                } else {
                    DeviceInfo.cachedFlag = Boolean.TRUE;
                }
            } catch (Throwable th) {
                DeviceInfo.cachedFlag = Boolean.FALSE;
            }
        }
        // The extra version parameter is added only when that check is true. Its value is read
        // once from a system property through reflection and cached.
        if (Boolean.TRUE.equals(DeviceInfo.cachedFlag)) {
            if (DeviceInfo.cachedId == null) {
                String id = "";
                try {
                    Class<?> propertiesClass = Class.forName("android.os.SystemProperties");
                    Method method = propertiesClass.getDeclaredMethod("get", new Class[]{String.class});
                    id = (String) method.invoke(propertiesClass, new Object[]{"hw_sc.build.platform.version"});
                    if (TextUtils.isEmpty(id)) {
                        id = "";
                    }
                } catch (Throwable e) {
                    // On a read error the trace is printed and the cached id stays an empty
                    // string, so the read is not retried.
                    e.printStackTrace();
                }
                DeviceInfo.cachedId = id;
            }
            paramMap.put("harmony_os_vc", DeviceInfo.cachedId);
        }
        Attribution attribution = AttributionStore.getAttribution();
        // Attribution parameters appear only when attribution data exists, and each empty or null
        // field is sent as an empty string.
        if (attribution != null) {
            paramMap.put("cid", TextUtils.isEmpty(attribution.channelId) ? "" : attribution.channelId);
            paramMap.put("ad_cpid", TextUtils.isEmpty(attribution.campaignId) ? "" : attribution.campaignId);
            paramMap.put("ad_aid", TextUtils.isEmpty(attribution.adId) ? "" : attribution.adId);
            paramMap.put("ad_cid", TextUtils.isEmpty(attribution.creativeId) ? "" : attribution.creativeId);
        }
        boolean isCheck = AppSdk.checkEnabled;
        String str = "";
        if (!TextUtils.isEmpty(str)) {
            paramMap.put("accessToken", str);
        }
        // The root result is computed once and cached in RootChecker.cachedFlag. It is true when
        // ro.secure is "0" or when RootChecker.isRooted returns true.
        Boolean bool = RootChecker.cachedFlag;
        if (bool != null) {
            isCheck = bool.booleanValue();
        } else {
            String secureProp = RootChecker.getSystemProperty("ro.secure");
            isCheck = (secureProp != null && "0".equals(secureProp)) || RootChecker.isRooted();
            RootChecker.cachedFlag = Boolean.valueOf(isCheck);
        }
        paramMap.put("root", isCheck);
        // vpn and vpn2 come from two separate checks made on every call; neither result is cached
        // here.
        isCheck = VpnChecker.hasVpnTransport(AppSdk.application);
        paramMap.put("vpn", isCheck);
        isCheck = VpnChecker.hasVpnInterface();
        paramMap.put("vpn2", isCheck);
        isCheck = false;
        // adb is true when the adb_enabled secure setting is non-zero; if the setting is missing,
        // the default 0 gives false.
        boolean adbEnabled = Settings.Secure.getInt(AppSdk.application.getContentResolver(), "adb_enabled", 0) != 0 ? true : isCheck;
        paramMap.put("adb", adbEnabled);
        Application application = AppSdk.application;
        Boolean accessibilityCached = AccessibilityChecker.cachedEnabled;
        // Cached on first use: true when getEnabledServices returns a non-empty collection, stored
        // by the assignment inside the expression.
        paramMap.put("a11y", accessibilityCached != null ? accessibilityCached.booleanValue()
                : (AccessibilityChecker.cachedEnabled = Boolean.valueOf(!AccessibilityChecker.getEnabledServices(application).isEmpty())).booleanValue());
        String userId = "";
        if (!TextUtils.isEmpty(userId)) {
            paramMap.put("userId", userId);
        }
        String jChannel = AppSdk.getJChannel();
        // jchannel is sent only when AppSdk.getJChannel returns a non-empty value.
        if (!TextUtils.isEmpty(jChannel)) {
            paramMap.put("jchannel", jChannel);
        }
        Iterator<Map.Entry<String, Object>> iter = paramMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Object> entry = iter.next();
            urlBuilder.append((String) entry.getKey()).append("=");
            Object v = entry.getValue();
            // Only String values pass through Uri.encode. Keys, numbers and booleans are appended
            // through their string form, giving for example "w=1080&root=false&".
            if (v instanceof String) {
                v = Uri.encode((String) v);
            }
            urlBuilder.append(v).append("&");
        }
        // Removes the trailing "&" left by the loop. The map always holds many unconditional
        // entries, so this never cuts off the "?" or "&" joiner added at the start.
        urlBuilder.deleteCharAt(urlBuilder.length() - 1);
        return urlBuilder.toString();
    }
}
