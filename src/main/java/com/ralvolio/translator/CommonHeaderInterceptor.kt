/*
 * An OkHttp interceptor that copies each outgoing request and adds a fixed set of device, app,
 * locale, network and identity headers before passing it on. All values are first collected in an
 * ordered map, then written as headers in one pass. Signing headers come first when enabled, and
 * entries from OkHelper.dfHolder params come last. Settings come from the FilteredSetConfig that
 * the concrete subclass must implement.
 */
package com.ralvolio.translator

import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Base64
import android.util.Log
import androidx.core.content.ContextCompat
import java.io.IOException
import java.util.Locale
import kotlin.text.Charsets
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

abstract class CommonHeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    final override fun intercept(chain: Interceptor.Chain): Response {
        val request= chain.request()
        val builder = request.newBuilder()
        // Keeps insertion order, so headers are added in the order written here, and a later put
        // with the same key replaces the earlier value in place.
        val headerKeysValues = linkedMapOf<String, String?>()
        // One timestamp is shared by the signature, the ts header and the vc hash so all three
        // agree.
        val sysTime = System.currentTimeMillis().toString()
        val config = this as FilteredSetConfig
        // Sign only when enabled; without a host set every host is signed
        if (config.enabled) {
            val signHosts = config.names
            // If names is non-null, only requests whose URL host is in it are signed, for example
            // api.host signed and cdn.host skipped.
            if (signHosts == null || signHosts.contains(request.url.host)) {
                RequestSigner.signRequest(headerKeysValues, request, sysTime, config.logger.tag)
            }
        }
        headerKeysValues["w"] = RequestSigner.screenWidth.toString()
        headerKeysValues["h"] = RequestSigner.screenHeight.toString()
        headerKeysValues["model"] = RequestSigner.deviceModel
        headerKeysValues["vendor"] = RequestSigner.deviceBrand
        headerKeysValues["sdk"] = RequestSigner.osRelease
        headerKeysValues["dpi"] = RequestSigner.densityDpi
        headerKeysValues["pkg"] = RequestSigner.packageName
        headerKeysValues["v"] = RequestSigner.appVersionCodeValue.toString()
        headerKeysValues["vn"] = RequestSigner.versionName
        headerKeysValues["vs"] = RequestSigner.sdkVersion
        headerKeysValues["lc"] = RequestSigner.appChannel
        headerKeysValues["tk"] = RequestSigner.accessToken
        headerKeysValues["lang"] = RequestSigner.currentLanguageTag()
        headerKeysValues["os"] = RequestSigner.platform
        headerKeysValues["op"] = RequestSigner.simOperator
        val locale =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    // On API 24 and up the country of the first configured locale is used.
                    OkHelper.application.resources.configuration.locales[0].country
                } catch (e: Exception) {
                    val type =
                        OkHelper.dfHolder
                            ?.name
                            .orEmpty()
                    // Map the configured language code to its display name, defaulting to English
                    val languageName = UiUtils.languages.find { selectByName -> selectByName[1] + selectByName[2] == type }?.get(0) ?: "English"
                    // The fallback gives "CN" only when the matched language entry is the
                    // Simplified Chinese one. Any other match, or no match, uses
                    // Locale.ENGLISH.country.
                    val isChinese = languageName == "简体中文"
                    if (isChinese) {
                        "CN"
                    } else {
                        Locale.ENGLISH.country
                    }
                }
            } else {
                OkHelper.application.resources.configuration.locale.country
            }
        headerKeysValues["locale"] = locale
        val connectivityManager = OkHelper.application.getSystemService("connectivity") as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // "no_net" when there is no available active network, and "wifi" when Wi-Fi is connected
        // or connecting. Otherwise the mobile generation is reported, but only if READ_PHONE_STATE
        // is granted, else "unknow".
        val netType =
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
                val state = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.state
                if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                    "wifi"
                } else {
                    val telephonyManager = OkHelper.application.getSystemService("phone") as TelephonyManager
                    if (ContextCompat.checkSelfPermission(OkHelper.application, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                        // Group the mobile network types by generation
                        when (telephonyManager.networkType) {
                            TelephonyManager.NETWORK_TYPE_NR -> "5g"
                            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> "2g"
                            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> "3g"
                            TelephonyManager.NETWORK_TYPE_LTE -> "4g"
                            else -> "unknow"
                        }
                    } else {
                        "unknow"
                    }
                }
            } else {
                "no_net"
            }
        headerKeysValues["ntt"] = netType
        headerKeysValues["ts"] = sysTime
        // The check value is the MD5 of the token, package name, language tag and the shared
        // timestamp concatenated in that order.
        headerKeysValues["vc"] =
            Md5Hasher.md5(RequestSigner.accessToken + "" + RequestSigner
                .packageName + RequestSigner
                .currentLanguageTag() + sysTime)
        headerKeysValues["telecom"] = RequestSigner.simOperator
        // In debug mode adid and imei are sent together as one Base64 JSON header instead of two
        // plain headers. NO_WRAP keeps the encoded value on a single line, since header values
        // cannot hold line breaks.
        if (OkHelper.debugMode) {
            val jsonObject = JSONObject()
            // adid info
            jsonObject.put("adid", OkHelper.dfHolder?.type.orEmpty())
            // imei info
            jsonObject.put("imei", RequestSigner.imei)
            OkHelper.dfHolder?.execute()

            Log.d(config.logger.tag, "imei json $jsonObject")
            val encodeJson = jsonObject.toString().toByteArray(Charsets.UTF_8)
            val encode = Base64.encodeToString(encodeJson, Base64.NO_WRAP)
            headerKeysValues["encodeData"] = encode
        } else {
            // adid info
            headerKeysValues["adid"] = OkHelper.dfHolder?.type.orEmpty()
            // imei info
            headerKeysValues["imei"] = RequestSigner.imei
        }

        headerKeysValues["imeimd5"] = RequestSigner.imeiHash
        headerKeysValues["brand"] = Build.BRAND
        headerKeysValues["ch"] = RequestSigner.appKey
        // Extra params are merged last, so any key matching a built-in header overrides that
        // header's value.
        OkHelper.dfHolder?.params?.let {
            @Suppress("UNCHECKED_CAST")
            headerKeysValues.putAll(it as Map<String, String?>)
        }

        // Null or empty values are still sent, as empty headers, so every key is always present.
        headerKeysValues.forEach { (key, value) ->
            if (value.isNullOrEmpty() || builder.addHeader(key, value) == null) {
                builder.addHeader(key, "")
            }
        }
        return chain.proceed(builder.build())
    }
}
