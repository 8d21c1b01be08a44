/*
 * Gathers device and app identifiers and caches each one so later calls skip the system lookup.
 * Android ID and OAID have two cache levels: a field in memory first, then the "fun_open_id"
 * SharedPreferences that getPrefs opens once and keeps. Version and operator values live only in
 * StringConstants fields for the life of the process. The first call that reaches getPrefs must
 * pass a non-null context.
 */
package com.ralvolio.translator

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils

object DeviceInfoUtils {

    var oaid: String? = null
    var preferences: SharedPreferences? = null

    /**
     * 返回AndroidId
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context?): String? {
        // An empty value counts as missing, not only null, so an Android ID that came back empty
        // is looked up again on the next call.
        if (TextUtils.isEmpty(StringConstants.firstValue)) {
            // getPrefs runs before the null check below, so a null context works only once the
            // preferences are already cached.
            StringConstants.firstValue = getPrefs(context).getString("android_id", "")
            if (TextUtils.isEmpty(StringConstants.firstValue)) {
                if (context != null) {
                    try {
                        val contentResolver = context.contentResolver
                        var androidID: String? = ""
                        try {
                            // A failing lookup is ignored and leaves "", which is still stored;
                            // because it is empty, a later call retries it.
                            androidID = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                        } catch (throwable: Exception) {
                        }
                        StringConstants.firstValue = androidID
                        getPrefs(context).edit().putString("android_id", StringConstants.firstValue)
                            .apply()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return StringConstants.firstValue
    }

    /**
     * OAID
     */
    @Synchronized
    fun requestOaid(context: Context?, callback: OaidCallback) {
        if (context == null) return
        // The order is memory, then preferences, then a background OaidFetchTask; with a null
        // context the callback is never called.
        if (!TextUtils.isEmpty(oaid)) {
            callback.onGetOaid(oaid)
            return
        }
        oaid = getPrefs(context).getString("oaid", "")
        if (!TextUtils.isEmpty(oaid)) {
            callback.onGetOaid(oaid)
            return
        }
        val task = OaidFetchTask(
            context,
            object : OaidCallback {
                // Caches the result in memory even when empty but persists only non-empty values,
                // and commit writes synchronously after the caller has been notified.
                override fun onGetOaid(oaid: String?) {
                    DeviceInfoUtils.oaid = oaid
                    callback.onGetOaid(oaid)
                    if (!TextUtils.isEmpty(oaid)) {
                        getPrefs(context).edit().putString("oaid", oaid).commit()
                    }
                }
            })
        BackgroundExecutor.executor.execute(task)
    }

    /**
     * 内容为空或出错时返回空串
     */
    fun decodeOrEmpty(content: String?): String {
        // Null or empty input, a null result or any exception all give "".
        return if (content.isNullOrEmpty()) "" else try {
            ResponseIntegerConverter.encryptAes(content) ?: ""
        } catch (e: Exception) {
            ""
        }
    }


    /**
     * 获取软件versionCode
     */
    fun getVersionCode(context: Context): String? {
        if (StringConstants.secondValue == null) {
            try {
                val manager = context.packageManager
                val info = manager.getPackageInfo(context.packageName, 0)
                StringConstants.secondValue = info.versionCode.toString()
            } catch (e: Throwable) {
            }
            // Turning a failure into "" marks the value as read, so a failed lookup is not retried
            // in this process.
            if (StringConstants.secondValue == null) {
                StringConstants.secondValue = ""
            }
        }
        return StringConstants.secondValue
    }

    /**
     * 获取软件versionName
     */
    fun getVersionName(context: Context): String? {
        if (StringConstants.thirdValue == null) {
            try {
                val manager = context.packageManager
                val info = manager.getPackageInfo(context.packageName, 0)
                StringConstants.thirdValue = info.versionName
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Same rule as the version code: a failure ends as "" and is not retried.
            if (StringConstants.thirdValue == null) {
                StringConstants.thirdValue = ""
            }
        }
        return StringConstants.thirdValue
    }

    /**
     * 获取sim卡运营商
     */
    fun getNetworkOperator2(context: Context): String? {
        if (StringConstants.fifthValue == null) {
            try {
                val telephonyManager =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                StringConstants.fifthValue = telephonyManager.networkOperator
            } catch (th: Throwable) {
                th.printStackTrace()
            }
            // Same rule again: a failure or a null operator becomes "" for the rest of the
            // process.
            if (StringConstants.fifthValue == null) {
                StringConstants.fifthValue = ""
            }
        }
        return StringConstants.fifthValue
    }


    /**
     * 获取Sp
     */
    fun getPrefs(context: Context?): SharedPreferences {
        if (preferences == null) {
            // Only the first call's context is used; if that context is null, the !! operator
            // throws.
            preferences = context!!.getSharedPreferences("fun_open_id", Context.MODE_PRIVATE)
        }
        return preferences!!
    }
}
