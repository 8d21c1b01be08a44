package com.ralvolio.translator

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Base64
import androidx.core.content.ContextCompat
import java.io.IOException
import java.util.Locale
import kotlin.text.Charsets
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

/**
 * Adds the common device, app and network headers to every request. Subclasses must also implement
 * FilteredSetConfig, or the cast below throws ClassCastException.
 */
abstract class CommonHeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    final override fun intercept(chain: Interceptor.Chain): Response {
        val request= chain.request()
        val builder = request.newBuilder()
        val headerKeysValues = mutableMapOf<String, String?>()
        // One timestamp feeds the signature, "ts" and "vc", so all three always carry the same
        // value.
        val sysTime = System.currentTimeMillis().toString()
        val config = this as FilteredSetConfig
        // Sign only when enabled; without a host set every host is signed
        if (config.signEnabled) {
            val signHosts = config.signHosts
            if (signHosts == null || signHosts.contains(request.url.host)) {
                RequestSigner.addSignHeader(headerKeysValues, request, sysTime, config.httpConfig.httpCommonTag)
            }
        }
        headerKeysValues["w"] = RequestSigner.screenWidth.value.toString()
        headerKeysValues["h"] = RequestSigner.screenHeight.value.toString()
        headerKeysValues["model"] = RequestSigner.deviceModel.value
        headerKeysValues["vendor"] = RequestSigner.deviceBrand.value
        headerKeysValues["sdk"] = RequestSigner.osRelease.value
        headerKeysValues["dpi"] = RequestSigner.densityDpi.value
        headerKeysValues["pkg"] = RequestSigner.packageName.value
        headerKeysValues["v"] = RequestSigner.versionCode.value.toString()
        headerKeysValues["vn"] = RequestSigner.versionName.value
        headerKeysValues["vs"] = RequestSigner.sdkVersion
        headerKeysValues["lc"] = RequestSigner.channel.value
        headerKeysValues["tk"] = RequestSigner.accessToken.value
        headerKeysValues["lang"] = RequestSigner.getLanguage()
        headerKeysValues["os"] = RequestSigner.os
        headerKeysValues["op"] = RequestSigner.carrierName.value
        val locale =
            if (Build.VERSION.SDK_INT >= 24) {
                try {
                    application.resources.configuration.locales.primaryLocale().country
                } catch (e: Exception) {
                    val type =
                        lazyFactory
                            ?.type
                            .orEmpty()
                    // Map the configured language code to its display name, defaulting to English
                    val languageName = Constants.LANGUAGE_TABLE.find { selectByName -> selectByName[1] + selectByName[2] == type }?.get(0) ?: "English"
                    val isChinese = languageName == "简体中文"
                    if (isChinese) {
                        "CN"
                    } else {
                        Locale.ENGLISH.country
                    }
                }
            } else {
                application.resources.configuration.locale.country
            }
        headerKeysValues["locale"] = locale
        val connectivityManager = application.getSystemService("connectivity") as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        val netType =
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
                // Type 1 is Wi-Fi. A connecting Wi-Fi link also counts as "wifi".
                val state = connectivityManager.getNetworkInfo(1)?.state
                if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                    "wifi"
                } else {
                    val telephonyManager = application.getSystemService("phone") as TelephonyManager
                    // Reading networkType needs READ_PHONE_STATE. Without it the result is
                    // "unknow".
                    if (ContextCompat.checkSelfPermission(application, "android.permission.READ_PHONE_STATE") == 0) {
                        // Group the mobile network types by generation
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
        headerKeysValues["ntt"] = netType
        headerKeysValues["ts"] = sysTime
        // Derived from token, package, language and the shared timestamp, so it changes on every
        // request.
        headerKeysValues["vc"] =
            (RequestSigner.accessToken.value + "" + RequestSigner
                .packageName.value + RequestSigner
                .getLanguage() + sysTime)
                .hash()
        headerKeysValues["telecom"] = RequestSigner.carrierName.value
        // In this mode adid and imei are sent only inside "encodeData", as Base64 of UTF-8 JSON,
        // instead of as separate headers.
        if (debugTag) {
            val jsonObject = JSONObject()
            // adid info
            jsonObject.put("adid", lazyFactory?.adid.orEmpty())
            // imei info
            jsonObject.put("imei", RequestSigner.imei.value)
            lazyFactory?.refresh()

            log(config.httpConfig.httpCommonTag, "imei json $jsonObject")
            val encodeJson = jsonObject.toString().toByteArray(Charsets.UTF_8)
            val encode = Base64.encodeToString(encodeJson, Base64.NO_WRAP)
            headerKeysValues["encodeData"] = encode
        } else {
            // adid info
            headerKeysValues["adid"] = lazyFactory?.adid.orEmpty()
            // imei info
            headerKeysValues["imei"] = RequestSigner.imei.value
        }

        headerKeysValues["imeimd5"] = RequestSigner.imeiHash.value
        headerKeysValues["brand"] = Build.BRAND
        headerKeysValues["ch"] = RequestSigner.appKey
        // Extra params go in last, so a key already set above is overwritten by them.
        lazyFactory?.params?.let {
            headerKeysValues.putAll(it)
        }

        // Null or empty values still send their key with an empty value, so every key is always
        // present.
        headerKeysValues.forEach { (key, value) ->
            if (value.isNullOrEmpty() || builder.addHeader(key, value) == null) {
                builder.addHeader(key, "")
            }
        }
        return chain.proceed(builder.build())
    }
}
