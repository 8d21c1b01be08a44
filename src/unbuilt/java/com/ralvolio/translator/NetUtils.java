/*
 * Gathers static network helpers: building a module URL from a template map plus device query
 * parameters, checking for an active or mobile connection, hashing a string, and saving a
 * per-module timestamp. Each method stands alone. buildUrl looks its base URL up in urlTemplates,
 * so that map needs an entry for the module before the call.
 */
package com.ralvolio.translator;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

/**
 * 文件描述：网络相关工具类
 */
public final class NetUtils {

  /**
   * Keyed by the module names buildUrl accepts: feedback, appInfo, data and token.
   */
  public static final HashMap<String, String> urlTemplates = new HashMap<>();

  public static String buildUrl(String mod, Context c) {
    HashMap<String, String> params = new HashMap<String, String>();
    String secretKey = Constants.secretKey;
    String deviceId = DeviceInfo.getDeviceId(c);
    String hashedDeviceId = CryptoUtil.encrypt(deviceId, secretKey);
    // The encrypted device id is added as a token only for the data module, and only when it is
    // non-empty.
    if ("data".equals(mod) && !TextUtils.isEmpty(hashedDeviceId)) {
      params.put("token", hashedDeviceId);
    }

    // The raw device id is added for every module whenever it is non-empty.
    if (!TextUtils.isEmpty(deviceId)) {
      params.put("", deviceId);
    }

    String pkgName = "";
    if (!TextUtils.isEmpty(pkgName)) {
      params.put("", pkgName);
    }

    String urlParams = "?" + EventBusHelper.toQueryString(params);
    if ("feedback".equals(mod)) {
      String baseUrl = urlTemplates.get("feedback");
      return TextJoiner.join(new StringBuilder(), baseUrl, urlParams);
    } else if ("appInfo".equals(mod)) {
      String baseUrl = urlTemplates.get("appInfo");
      return TextJoiner.join(new StringBuilder(), baseUrl, urlParams);
    } else if ("data".equals(mod)) {
      String baseUrl = urlTemplates.get("data");
      return TextJoiner.join(new StringBuilder(), baseUrl, urlParams);
    } else if ("token".equals(mod)) {
      String baseUrl = urlTemplates.get("token");
      return TextJoiner.join(new StringBuilder(), baseUrl, urlParams);
    }
    // Any other module name yields an empty string rather than a URL.
    return "";
  }

  public static boolean isMobileConnected(Context context) {
    ConnectivityManager cm =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (cm == null) return false;
    // Counts a mobile network only while it is connected or connecting.
    NetworkInfo info = cm.getActiveNetworkInfo();
    return info != null
        && info.getType() == ConnectivityManager.TYPE_MOBILE
        && info.isConnectedOrConnecting();
  }

  public static String hashString(String data) {
    String hashed;
    try {
      MessageDigest sha = MessageDigest.getInstance("");
      sha.update(data.getBytes("UTF-8"));
      byte[] shaBytes = sha.digest();
      byte[] b = ByteEncoder.encode(shaBytes);
      hashed = new String(b, "UTF-8");
    } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
      // If the digest or the encoding is unavailable, the input is returned unhashed.
      hashed = data;
    }
    return hashed;
  }

  public static void saveTimestamp(Context c, String moduleName) {
    SharedPreferences.Editor editor = c.getSharedPreferences("", Context.MODE_PRIVATE).edit();
    editor.putLong(moduleName, System.currentTimeMillis());
    // commit writes synchronously and blocks the caller until the value is saved, unlike apply.
    editor.commit();
  }

  public static boolean isNetworkConnected(Context context) {
    ConnectivityManager cm =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (cm == null) return false;
    NetworkInfo info = null;
    // Errors from getActiveNetworkInfo are swallowed and read as no connection. Only a fully
    // connected network counts.
    try {
      info = cm.getActiveNetworkInfo();
    } catch (Exception e) {
    }
    return info != null && info.isConnected();
  }
}
