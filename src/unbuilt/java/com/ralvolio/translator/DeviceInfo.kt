/*
 * Singleton that reports device and environment details as strings and holds lazily built helper
 * instances. Each query method stands alone: it reads a system service, a system file or a system
 * property, catches failures and returns an empty string or null instead of throwing. Plain fields
 * are read when the object is first touched, while Lazy fields build their helper only when their
 * value is first requested.
 */
package com.ralvolio.translator

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

/**
 * 设备信息工具类
 * 用于获取设备硬件信息、网络信息等
 */
object DeviceInfo {
    /**
     * Each entry is a Lazy holder exposed as a static field. Callers read .value, and the default
     * synchronized lazy builds the helper only once, even under concurrent access.
     */
    @JvmField
    val appSettings = lazy { AppSettingsFactory.create() }
    @JvmField
    val networkClient = lazy { ScreenWidthProvider.INSTANCE }
    @JvmField
    val resourceProvider = lazy { DeviceModelProvider.INSTANCE }
    @JvmField
    val database = lazy { DatabaseFactory.create() }
    @JvmField
    val analytics = lazy { AnalyticsFactory.create() }
    @JvmField
    val themeManager = lazy { DisplayDensityProvider.instance }
    @JvmField
    val imageLoader = lazy { PhoneLoginParamsProvider.INSTANCE }
    @JvmField
    val cacheManager = lazy { PhoneLoginParamsProvider3.INSTANCE }
    @JvmField
    val logger = lazy { PhoneLoginParamsProvider2.INSTANCE }
    @JvmField
    val preferenceStore = lazy { PreferenceStoreFactory.create() }
    @JvmField
    val apiService = lazy { LoginParamsProvider.instance }
    /**
     * Read once when DeviceInfo initializes, unlike the lazy entries, which are built on
     * first value access.
     */
    @JvmField
    val sdkVersion = Build.VERSION.SDK_INT.toString()
    @JvmField
    val osName = "android"
    @JvmField
    val translator = lazy { SimOperatorProvider.INSTANCE }
    @JvmField
    val clock = lazy { ClockFactory.create() }
    @JvmField
    val fileStorage = lazy { ConfigValueProvider.INSTANCE }
    /**
     * Evaluated during object initialization, so PhoneLoginHelper.getParams() runs on the first
     * access to DeviceInfo and must be usable by then.
     */
    @JvmField
    val phoneLoginAppId = PhoneLoginHelper.getParams().appId

    @JvmStatic
    fun getCurrentLanguageName(): String {
        // Stays "English" when no checked entry matches the current language string.
        var languageName = "English"
        val currentLanguage = LocaleStrings.getStringRes(R.string.pl_current_language)
        val languages = LocaleStrings.languages
        // Only the first 29 entries of the language table are checked
        for (index in 0 until 29) {
            val language = languages[index]
            // An entry matches when its parts 1 and 2 joined equal the resource string. For
            // example, "pt" and "BR" match "ptBR" and yield "pt-BR", while "en" with an empty part
            // 2 matches "en" and yields "en". The table needs at least 29 entries or indexing
            // throws.
            if (TextUtils.equals(language[1] + language[2], currentLanguage)) {
                languageName = if (TextUtils.isEmpty(language[2])) {
                    language[1] as String
                } else {
                    "${language[1]}-${language[2]}"
                }
                break
            }
        }
        return languageName
    }


    /**
     * 获取 eMMC CID
     * 读取 /sys/block/mmcblkN/device/cid 文件内容
     * @return CID 字符串
     */
    @JvmStatic
    fun getEmmcCid(): String {
        // Collects output for mmcblk0 through mmcblk3, appending each line followed by a space, so
        // a single device returning "X" gives "X ". Devices that fail are skipped silently, so the
        // result may be empty.
        val sb = StringBuilder()
        for (i in 0..3) {
            val pCid = String.format("/system/bin/cat /sys/block/mmcblk%d/device/cid", i)

            var inputStreamCid: InputStream? = null
            var inputStreamReaderCid: InputStreamReader? = null
            var bufferedReaderCid: BufferedReader? = null
            var pCidProcess: Process? = null

            try {
                pCidProcess = Runtime.getRuntime().exec(pCid)
                inputStreamCid = pCidProcess.inputStream
                inputStreamReaderCid = InputStreamReader(inputStreamCid)
                bufferedReaderCid = BufferedReader(inputStreamReaderCid)
                var line: String?
                while (true) {
                    line = bufferedReaderCid.readLine()
                    if (line == null || line.isEmpty()) break
                    sb.append(line).append(" ")
                }
            } catch (e: Exception) {
            } finally {
                SignUtil.closeQuietly(inputStreamCid)
                SignUtil.closeQuietly(inputStreamReaderCid)
                SignUtil.closeQuietly(bufferedReaderCid)
                pCidProcess?.destroy()
            }
        }

        return sb.toString()
    }

    /**
     * 获取运营商
     * @param context 上下文
     * @return 运营商名称，如果获取失败则返回空字符串
     */
    @JvmStatic
    fun getOperator(context: Context): String? {
        return try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // The value is passed through as is, so a null from TelephonyManager reaches the
            // caller. The empty string comes back only when an exception is thrown.
            val networkOperator: String? = telephonyManager.networkOperator
            networkOperator
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 获取DensityDpi
     */
    @JvmStatic
    fun getDensityDpi(context: Context): String {
        val displayMetrics = try {
            // "window" equals Context.WINDOW_SERVICE. Any failure here leaves displayMetrics null,
            // and the method then returns "".
            val display = (context.getSystemService("window") as WindowManager).defaultDisplay
            DisplayMetrics().also { display.getMetrics(it) }
        } catch (e: Exception) {
            null
        }
        
        return displayMetrics?.let {
            try {
                it.densityDpi.toString()
            } catch (e: Exception) {
                ""
            }
        } ?: ""
    }

    /**
     * 获取存储容量
     */
    @JvmStatic
    fun getStorageTotal(): String {
        return try {
            // blockSize is widened to Long before the multiply, since 4096-byte blocks ×
            // 30,000,000 blocks = 122,880,000,000 would overflow Int. The result is the data
            // partition's total size in bytes.
            val statFs = StatFs(Environment.getDataDirectory().path)
            (statFs.blockSize.toLong() * statFs.blockCount).toString()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 获取屏幕分辨率
     */
    @JvmStatic
    fun getScreenResolution(context: Context): String {
        return try {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            
            // The smaller side always comes first, so a 1080×1920 screen reports "1080*1920" in
            // both portrait and landscape.
            if (metrics.widthPixels < metrics.heightPixels) {
                "${metrics.widthPixels}*${metrics.heightPixels}"
            } else {
                "${metrics.heightPixels}*${metrics.widthPixels}"
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 获取系统序列号
     * 使用反射调用 SystemProperties.get()
     * @return 系统序列号
     */
    @SuppressLint("PrivateApi")
    @JvmStatic
    fun getSerialNumber(): String {
        var serialNumber = ""
        try {
            try {
                val c = Class.forName("android.os.SystemProperties")
                val get = c.getMethod("get", String::class.java)
                // get is static, so the class passed as receiver is ignored and the property value
                // comes back as a String.
                serialNumber = get.invoke(c, "ro.serialno") as String
            } catch (e: Exception) {
                // 反射失败，使用默认值
            }

            // An empty property and any reflection failure both end in the empty string.
            if (!TextUtils.isEmpty(serialNumber)) {
                return serialNumber
            }
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * 获取MAC地址
     */
    @JvmStatic
    fun getMacAddress(context: Context): String? {
        return try {
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // A failure reading connectionInfo yields null, as does a missing address. The empty
            // string is returned only if getting the Wi-Fi service itself throws.
            val wifiInfo: WifiInfo? = try {
                wifiManager.connectionInfo
            } catch (e: Exception) {
                e.message
                null
            }
            wifiInfo?.macAddress
        } catch (e: Exception) {
            ""
        }
    }
}
