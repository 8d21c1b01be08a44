/*
 * Builds the key-value parameters attached to app requests and renders them as a URL query.
 * buildParams fills the shared commonParams map with app and device facts once per process,
 * guarded by commonParamsReady. It then copies that map into a fresh one on each call and adds the
 * values that may change: current time, SIM operator, Android ID, language and network type.
 * toQueryString encodes such a map.
 */
package com.ralvolio.translator

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

object RequestParams {
    val CHANNEL = ""
    /**
     * Filled only on the first buildParams call and never refreshed, so values such as screen size
     * stay as first read.
     */
    val commonParams = HashMap<String, String>()
    var commonParamsReady = false

    fun buildParams(context: Context, androidId: String?): HashMap<String, String> {
        if (!commonParamsReady) {
            commonParams["app"] = context.packageName
            commonParams[""] = "120"
            commonParams["plat"] = ""
            commonParams["model"] = Build.MODEL
            commonParams["manu"] = Build.MANUFACTURER
            commonParams[""] = Build.VERSION.SDK_INT.toString()
            commonParams[""] = context.resources.displayMetrics.heightPixels.toString()
            commonParams[""] = context.resources.displayMetrics.widthPixels.toString()

            // A failed package lookup yields -1, and an empty or missing versionName yields empty,
            // so the fill always completes.
            val versionCode = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode
            } catch (e: Exception) {
                -1
            }
            commonParams[""] = versionCode.toString()

            val versionName = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
                    ?.takeIf { it.isNotEmpty() }
                    ?: ""
            } catch (e: Exception) {
                ""
            }
            commonParams[""] = versionName
            // On a 32-bit-only device SUPPORTED_64_BIT_ABIS is empty, so this is "0".
            commonParams[""] = if (Build.SUPPORTED_64_BIT_ABIS.contains(Build.CPU_ABI)) "1" else "0"
            commonParams["chan"] = CHANNEL
            commonParamsReady = true
        }

        val params = HashMap<String, String>()
        commonParams?.let { params.putAll(it) }
        params[""] = System.currentTimeMillis().toString()

        // simOperator is the MCC+MNC code, such as "310260". It is read only when the SIM is
        // ready, and any failure leaves opcode out.
        val operator = try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (TelephonyManager.SIM_STATE_READY == telephonyManager.simState) {
                telephonyManager.simOperator
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }

        if (!TextUtils.isEmpty(operator)) {
            params["opcode"] = operator
        }

        // A non-empty ID from the caller wins; otherwise Settings.Secure is read, and an empty or
        // failed read leaves anid out.
        if (!androidId.isNullOrEmpty()) {
            params["anid"] = androidId
        } else {
            val resolvedAndroidId = try {
                val contentResolver = context.contentResolver
                try {
                    Settings.Secure.getString(contentResolver, "android_id")
                } catch (e: Exception) {
                    e.message
                    ""
                }
            } catch (e: Exception) {
                ""
            }
            if (!TextUtils.isEmpty(resolvedAndroidId)) {
                params["anid"] = resolvedAndroidId
            }
        }

        params["locale"] = Locale.getDefault().language
        val network = try {
            val connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Cellular links send the subtype, such as "LTE", instead of "MOBILE"; with no active
            // network, net is left out.
            connectivityManager.activeNetworkInfo?.let { info ->
                if ("mobile" == info.typeName.lowercase()) {
                    info.subtypeName
                } else {
                    info.typeName
                }
            } ?: ""
        } catch (e: Exception) {
            ""
        }

        if (!TextUtils.isEmpty(network)) {
            params["net"] = network
        }

        return params
    }

    /**
     * Each key and value is UTF-8 form-encoded (a space becomes "+") and joined as key=value&, in
     * HashMap iteration order.
     */
    fun toQueryString(params: HashMap<String, String>): String {
        val builder = StringBuilder()
        for ((key, value) in params.entries) {
            try {
                val encodedValue = URLEncoder.encode(value, "UTF-8")
                builder.append(URLEncoder.encode(key, "UTF-8")).append("=").append(encodedValue).append("&")
            } catch (e: UnsupportedEncodingException) {
            }
        }
        // Strips the trailing "&". The map must be non-empty, since an empty builder makes
        // substring(0, -1) throw.
        return builder.substring(0, builder.length - 1)
    }
}
