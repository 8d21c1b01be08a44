/*
 * Adds device, app, locale, network and identity headers to every request, then passes the rebuilt
 * request down the chain. Values go into an insertion-ordered map first. Locale, network type and
 * signature are worked out on each call, while the device id is reused from UdidHelper once it is
 * set.
 */
package com.ralvolio.translator

import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 公共请求头拦截器：为每个请求添加设备、应用、网络等公共请求头
 */

class PhoneLoginHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val build = request.newBuilder()
        val map: MutableMap<String, String?> = LinkedHashMap()
        val currentTimeMillis: String = System.currentTimeMillis().toString()
        map["w"] = w.toString()
        map["h"] = h.toString()
        map["model"] = model
        map["vendor"] = vendor
        map["sdk"] = sdk
        map["dpi"] = dpi
        map["pkg"] = packageName
        map["v"] = vc.toString()
        map["vn"] = vn
        map["vs"] = vs
        map["lc"] = ordinalInDomain
        map["tk"] = appId
        map["lang"] = languageStr
        map["os"] = osLanguage
        map["op"] = operatorsName
        var supportedLocale: String
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From N on, the country comes from the configuration's primary locale; any exception
            // switches to the string-table lookup below.
            supportedLocale = try {
                LocaleCompat.primaryLocale(
                    PhoneLoginHelper.application.resources.configuration.locales).country
            } catch (e: Exception) {
                val displayName: String = LocaleStrings.getStringRes(R.string.pl_current_language)
                val results: Array<out Array<String>> = LocaleStrings.languages

                var finalDN: String = "English"
                // A row among the first 29 matches when columns 1 and 2 joined equal the display
                // name; its column 0 becomes finalDN, which stays English if nothing matches.
                for (i in 0 until 29) {
                    if (TextUtils.equals(results[i][1] + results[i][2], displayName)) {
                        finalDN = results[i][0]
                        break
                    }
                }
                // Only a match on 简体中文 gives China's country code; every other result, no match
                // included, uses English's.
                val supportedLocale: String = if (TextUtils.equals(finalDN, "简体中文")) Locale.CHINA.country else Locale.ENGLISH.country
                supportedLocale
            }
        } else {
            supportedLocale = PhoneLoginHelper.application.resources.configuration.locale.country
        }
        map["locale"] = supportedLocale
        NetworkHelper.instance
        val helper = PhoneLoginHelper
        val manager = helper.application.getSystemService("connectivity") as ConnectivityManager
        val activeNetworkInfo = manager.activeNetworkInfo
        // 当前网络类型：wifi / 2g / 3g / 4g / 5g，无网络为 no_net
        val networkType: String = if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
            // Wifi wins when network info of type 1 is connected or connecting. Otherwise, with
            // READ_PHONE_STATE granted, the telephony network type maps to a generation label;
            // unmapped codes and a denied permission both give unknow.
            val state = manager.getNetworkInfo(1)?.state
            if (state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                "wifi"
            } else {
                val telephonyManager = helper.application.getSystemService("phone") as TelephonyManager
                if (ContextCompat.checkSelfPermission(helper.application,
                        "android.permission.READ_PHONE_STATE") == 0) {
                    // For example a reported type of 13 yields 4g, while 0 falls in no branch and
                    // yields unknow.
                    when (telephonyManager.networkType) {
                        20 -> "5g"
                        1, 2, 4, 7, 11 -> "2g"
                        3, 5, 6, 8, 9, 10, 12, 14, 15 -> "3g"
                        13 -> "4g"
                        else -> "unknow"
                    }
                } else {
                    "unknow"
                }
            }
        } else {
            "no_net"
        }
        map["ntt"] = networkType
        map["ts"] = currentTimeMillis
        // The signature hashes appId, package name, language and the same timestamp string sent as
        // ts, so vc and ts always match within one request.
        val tempStr: String = md5Upper(appId + packageName + languageStr + currentTimeMillis)
        map["vc"] = tempStr
        map["telecom"] = operatorsName
        // Double-checked lookup: the blank check repeats inside the lock so only one thread loads
        // or generates the id; a non-blank saved key_udid is copied into UdidHelper, otherwise
        // generateUdid supplies it.
        val udid: String = run {
            if (UdidHelper.udid.isBlank()) {
                synchronized(UdidHelper::class.java) {
                    if (UdidHelper.udid.isBlank()) {
                        val saved: String =
                            (SpHelper.instance.sp as SharedPreferences).getString("key_udid", "") ?: ""
                        if (saved.isNotBlank()) {
                            UdidHelper.udid = saved
                            return@run saved
                        }
                        return@run UdidHelper.generateUdid()
                    }
                }
            }
            UdidHelper.udid
        }
        map["adid"] = udid
        map["brand"] = Build.BRAND
        map["imei"] = imei
        map["imeimd5"] = imeiMd5
        map["ch"] = phoneLoginAppId
        // Headers are added in insertion order, and a null value is sent as an empty header rather
        // than skipped.
        val keys: Set<String> = map.keys
        for (key in keys) {
            val value = map[key]
            if (value != null) {
                build.addHeader(key, value)
            } else {
                build.addHeader(key, "")
            }
        }
        return chain.proceed(build.build())
    }

}
