/*
 * Gathers device and app details lazily and signs outgoing OkHttp requests. signRequest reduces
 * the request to a data string chosen by method and body type. It then SHA-1 hashes that string
 * together with the token, the package, a fresh nonce, the caller's timestamp, the version name
 * and the secret key. The nonce and the hex signature are written into the caller's params map.
 * currentLanguageTag maps the saved language choice to a language tag.
 */
package com.ralvolio.translator

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import androidx.core.content.pm.PackageInfoCompat
import com.jy.nethelper.utils.SecretUtils
import okhttp3.FormBody
import okhttp3.Request
import okio.Buffer
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.TreeMap
import java.util.UUID

object RequestSigner {

    /**
     * Read through the application set on OkHelper (unset, it throws); the height below likewise.
     */
    val screenWidth by lazy {
        // A null application yields 0. The result is cached by lazy, so later size changes such as
        // rotation are never seen.
        val context: Context? = OkHelper.application
        if (context != null) {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // API 30 and later read the current window bounds; older releases fall back to the
            // real display size from defaultDisplay.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.currentWindowMetrics.bounds.width()
            } else {
                val point = Point()
                windowManager.defaultDisplay.getRealSize(point)
                point.x
            }
        } else {
            0
        }
    }
    /**
     * Takes the same branches as screenWidth but returns the vertical extent.
     */
    val screenHeight by lazy {
        val context: Context? = OkHelper.application
        if (context != null) {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.currentWindowMetrics.bounds.height()
            } else {
                val point = Point()
                windowManager.defaultDisplay.getRealSize(point)
                point.y
            }
        } else {
            0
        }
    }
    val deviceModel by lazy { Build.MODEL }
    val deviceBrand by lazy { Build.BRAND }
    val osRelease by lazy { Build.VERSION.RELEASE }
    val densityDpi by lazy { Resources.getSystem().displayMetrics.densityDpi.toString() }
    val packageName by lazy { OkHelper.application.packageName }
    /**
     * Looked up once with flags 0; appVersionCodeValue and versionName both read this cached
     * package info.
     */
    private val packageInfo by lazy { OkHelper.application.packageManager.getPackageInfo(packageName, 0) }
    val appVersionCodeValue by lazy { PackageInfoCompat.getLongVersionCode(packageInfo) }
    /**
     * A null versionName becomes an empty string, so the signed concatenation never contains
     * "null".
     */
    val versionName by lazy { packageInfo.versionName.orEmpty() }
    val appChannel by lazy { OkHelper.params.channel }
    /**
     * The app configures no access token or app key on OkHelper, so "tk" and "ch" go out empty.
     */
    val accessToken = ""
    val appKey = ""
    val simOperator by lazy {
        val tm = OkHelper.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Any exception from the telephony query yields "0" instead of failing the lazy
        // initialisation.
        try {
            tm.simOperator
        } catch (e: Exception) {
            "0"
        }
    }
    val imei by lazy {
        try {
            // From Android 10 on the value is simply empty. Earlier releases call getImei
            // reflectively, and any failure, including a null result failing the String cast,
            // gives "".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                ""
            else
            OkHelper.application.run {
                val manager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                manager.javaClass.getMethod("getImei").invoke(manager)
            } as String
        } catch (e: Exception) {
            ""
        }
    }
    val imeiHash by lazy { Md5Hasher.md5(imei) }
    /**
     * Unlike the lazy fields, these two are set when the object is first initialised.
     */
    val sdkVersion = Build.VERSION.SDK_INT.toString()
    val platform = "android"

    /**
     * Kept private and never logged; it is the last element of the hashed string.
     */
    private val secretKey by lazy { SecretUtils.getSecret() }


    /**
     * originRequest is not altered. Only params gains "n" and "signature", and only for signed
     * requests. ts is hashed exactly as passed.
     */
    fun signRequest(params: MutableMap<String, String?>, originRequest: Request, ts: String, logTAG: String) {
        var needSafeRequest: Boolean
        var dataStr: String
        when {
            "GET" == originRequest.method -> {
                // params
                Log.d(logTAG, "GET")
                // The TreeMap sorts keys, so the data string does not depend on query order. Empty
                // or missing values are skipped, and a repeated name keeps its last value.
                val paramsMap = TreeMap<String, String>()
                for (i in 0 until originRequest.url.querySize) {
                    if (!originRequest.url.queryParameterValue(i).isNullOrEmpty()) {
                        paramsMap[originRequest.url.queryParameterName(i)] = originRequest.url.queryParameterValue(i).orEmpty()
                    }
                }

                // Token, package and version name enter the hash separately below, so they are
                // removed from the data string.
                paramsMap.remove("pkg")
                paramsMap.remove("tk")
                paramsMap.remove("vn")
                // For ?b=2&a=1&pkg=x&c= this gives "a=1&b=2&".
                dataStr = buildQueryString(paramsMap)
                needSafeRequest = true
            }
            "POST" == originRequest.method -> {
                originRequest.body?.let { body ->
                    if (body is FormBody) {
                        Log.d(logTAG, "POST formbody")
                        // params
                        val paramsMap = TreeMap<String, String>()
                        for (i in 0 until originRequest.url.querySize) {
                            if (!originRequest.url.queryParameterValue(i).isNullOrEmpty()) {
                                paramsMap[originRequest.url.queryParameterName(i)] = originRequest.url.queryParameterValue(i).orEmpty()
                            }
                        }
                        // Form fields are added after the query parameters, so a field overrides a
                        // query parameter with the same name.
                        for (i in 0 until (body as FormBody).size) {
                            if (!body.value(i).isNullOrEmpty()) {
                                paramsMap[body.name(i)] = body.value(i).orEmpty()
                            }
                        }

                        paramsMap.remove("pkg")
                        paramsMap.remove("tk")
                        paramsMap.remove("vn")
                        dataStr = buildQueryString(paramsMap)
                        needSafeRequest = true
                    } else if ("application" == originRequest.body?.contentType()?.type && "json" == originRequest.body?.contentType()?.subtype) {
                        Log.d(logTAG, "POST json")
                        val buffer = Buffer()
                        body.writeTo(buffer)

                        dataStr = Md5Hasher.md5(
                            buffer.readString(originRequest.body?.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8).replace("\n", "").replace("\t", "")
                        ).lowercase()
                        needSafeRequest = true
                    } else if ("multipart" == originRequest.body?.contentType()?.type && "form-data" == originRequest.body?.contentType()?.subtype) {
                        Log.d(logTAG, "POST formbody multipart/form-data")
                        // Multipart bodies are still signed, but their content adds nothing to the
                        // data string.
                        dataStr = ""
                        needSafeRequest = true
                    } else {
                        // Other body types, a missing body and any method besides GET and POST go
                        // unsigned: params is left unchanged and the logged signature is empty.
                        needSafeRequest = false
                        dataStr = ""
                    }
                }
                    ?: kotlin.run {
                        needSafeRequest = false
                        dataStr = ""
                    }
            }
            else -> {
                needSafeRequest = false
                dataStr = ""
            }
        }

        var n = ""
        val signature = if (needSafeRequest) {
            // A fresh 32-character hex nonce per signed request, taken from a random UUID with its
            // dashes removed.
            n = UUID.randomUUID().toString().replace("-", "")

            // The concatenation order is fixed; changing it changes every signature. The empty
            // accessToken contributes nothing.
            val longToHash = accessToken + packageName + n + ts +  versionName + dataStr + secretKey
            val md = MessageDigest.getInstance("SHA1")
            // Kotlin's toByteArray encodes as UTF-8 by default.
            md.update(longToHash.toByteArray())
            val digest = md.digest()
            val hexChars = "0123456789abcdef".toCharArray()
            val result = CharArray(digest.size * 2)
            var idx = 0
            // Each byte becomes two lowercase hex digits, high nibble first, so the 20-byte SHA-1
            // digest gives 40 characters. The 0x0f masks drop sign extension, so byte -1 becomes
            // "ff".
            digest.forEach {
                val value = it.toInt()
                result[idx++] = hexChars[value ushr 4 and 0x0f]
                result[idx++] = hexChars[value   and 0x0f]
            }
            val signatureHash = String(result)
            params["n"] = n
            params["signature"] = signatureHash
            signatureHash
        } else {
            ""
        }

        // Logs each hashed component in concatenation order, with the key masked.
        Log.d(logTAG, "tk = $accessToken")
        Log.d(logTAG, "pkg = $packageName")
        Log.d(logTAG, "n = $n")
        Log.d(logTAG, "ts = $ts")
        Log.d(logTAG, "vn = $versionName")
        Log.d(logTAG, "data = $dataStr")
        // The secret key itself is never written to the log
        Log.d(logTAG, "secret = ***")
        Log.d(logTAG, "signature = $signature")
    }

    /**
     * Joins entries in key order as key=value&. trim only strips whitespace, so the trailing &
     * remains: {a=1, b=2} gives "a=1&b=2&". Values are not URL-encoded here.
     */
    private fun buildQueryString(paramsMap: TreeMap<String, String>): String {
        val stringBuilder = StringBuilder()
        val iterator = paramsMap.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next() as Map.Entry<*, *>
            stringBuilder.append(entry.key).append("=").append(entry.value).append("&")
        }
        return stringBuilder.trim().toString()
    }

    fun currentLanguageTag(): String {
        // Creating the lazy and reading value at once evaluates it on every call; a null dfHolder
        // gives an empty name.
        val savedLanguage = lazy { OkHelper.dfHolder?.name ?: "" }.value
        // Picks the entry whose elements 1 and 2, concatenated, equal the saved name.
        val pair = UiUtils.languages.find { TextUtils.equals(it[1] + it[2], savedLanguage) }
        return run {
            pair?.let {
                // With an empty element 2 the tag is element 1 alone; otherwise it is element 1, a
                // dash and element 2. No match yields "English".
                if (TextUtils.isEmpty(it[2]))

                    it[1]
                else
                    it[1] + "-" + it[2]
            } ?: "English"
        }
    }

}
