package com.ralvolio.translator

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import com.bytedance.ad.common.interal.Nano
import java.net.Inet6Address
import java.net.NetworkInterface
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * 设备信息收集器
 * 负责收集和初始化设备相关信息
 */
object DeviceInfoCollector {
    
    /**
     * 设备信息单例
     */
    @Volatile
    var info: DeviceInfo = DeviceInfo()
    
    /**
     * 收集设备信息
     * @param context 上下文
     * @param config 配置
     * @return 设备信息实例
     */
    fun collectDeviceInfo(context: Context, config: ZaidConfig): DeviceInfo {
        // 1. 收集基础设备信息
        collectBasicInfo(context, config)

        // 以已收集的信息生成新实例
        info = DeviceInfo(info)
        
        // 2. 初始化UAID（如果启用）
        initializeUaid(context, config)
        
        // The UAID result arrives later on another thread and is written to info then, so this
        // return may not include it yet.
        return info
    }
    
    /**
     * 收集基础设备信息
     */
    private fun collectBasicInfo(context: Context, config: ZaidConfig) {
        // 收集网络接口信息
        collectNetworkInfo()

        // 收集开机时间
        collectBootTime()
        
        // 收集存储信息
        collectStorageInfo(context)
        
        // 收集内存信息
        collectMemoryInfo(context)
        
        // 收集已安装应用
        collectInstalledApps(context)
        
        // 收集Nano信息（如果配置允许）
        collectNanoInfo(config)
    }
    
    /**
     * 收集网络接口信息
     */
    private fun collectNetworkInfo() {
        // Stays empty if wlan0 is absent or has no fe80 address; the last matching address wins.
        var linkLocalIpv6 = ""
        
        try {
            val networkInterface = NetworkInterface.getByName("wlan0")
            networkInterface?.inetAddresses?.let { addressEnum ->
                while (addressEnum.hasMoreElements()) {
                    val address = addressEnum.nextElement()
                    if (address is Inet6Address && address.isLinkLocalAddress) {
                        // A failed lookup yields an empty string, which fails the prefix check
                        // below and is skipped.
                        val ipv6: String? = try {
                            address.hostAddress
                        } catch (e: Exception) {
                            ""
                        }
                        if (ipv6?.startsWith("fe80") == true) {
                            linkLocalIpv6 = ipv6
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        DeviceInfoCollector.info.linkLocalAddress = linkLocalIpv6
    }

    /**
     * 收集开机时间
     */
    private fun collectBootTime() {
        // Wall-clock time minus time since boot gives the boot moment in epoch ms, e.g. 1,000,000
        // - 400,000 = 600,000.
        val bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime()
        DeviceInfoCollector.info.bootTime = bootTime.toString()
    }
    
    /**
     * 收集存储信息
     */
    private fun collectStorageInfo(context: Context) {
        // -1 is stored when the external storage path cannot be read.
        val storageSize = try {
            val sdCardDirectory = Environment.getExternalStorageDirectory()
            val statFs = StatFs(sdCardDirectory.path)
            statFs.totalBytes
        } catch (e: Exception) {
            -1L
        }
        DeviceInfoCollector.info.storageTotal = storageSize.toString()
    }
    
    /**
     * 收集内存信息
     */
    private fun collectMemoryInfo(context: Context) {
        val memoryInfo = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.getMemoryInfo(memoryInfo)
        // If the service is unavailable, totalMem stays at its default of 0.
        DeviceInfoCollector.info.memoryTotal = memoryInfo.totalMem.toString()
    }
    
    /**
     * 收集已安装应用信息
     */
    private fun collectInstalledApps(context: Context) {
        val appArray = JSONArray()
        try {
            val appMap: HashMap<String, String> = HashMap()
            // 添加应用包名映射
            appMap["com.ss.android.ugc.aweme"] = "a"
            appMap["com.ss.android.ugc.aweme.lite"] = "al"
            appMap["com.dragon.read"] = "r"
            appMap["com.ss.android.article.news"] = "n"
            appMap["com.ss.android.article.lite"] = "nl"

            val pm = context.packageManager
            // Packages that are not installed throw and are skipped, so the array holds only those
            // found, in HashMap order.
            for ((key, value) in appMap) {
                try {
                    val pi = pm.getPackageInfo(key, 0)
                    val installTime = pi.firstInstallTime
                    val app = JSONObject()
                    app.put("n", value)
                    app.put("i", installTime)
                    // Only the a and n entries also carry a last update time.
                    if (value == "a" || value == "n") {
                        app.put("u", pi.lastUpdateTime)
                    }
                    appArray.put(app)
                } catch (e: Throwable) {
                    // ignore
                }
            }
            
            // Set even when empty; an outer failure leaves the previous value in place.
            DeviceInfoCollector.info.installedApps = appArray
        } catch (e: Throwable) {
            // ignore
        }
    }
    
    /**
     * 收集Nano信息
     */
    private fun collectNanoInfo(config: ZaidConfig) {
        // 执行 Nano 采集（如开启配置允许）
        if (config.enableFeatureV2) {
            // Any failure leaves nanoValues unchanged.
            try {
                // 收集 Nano 数据并写入单例
                val nanoEnv = Nano().n()
                DeviceInfoCollector.info.nanoValues = nanoEnv
            } catch (e: Exception) {
                // ignore
            }
        }
    }
    
    /**
     * 初始化UAID
     */
    private fun initializeUaid(context: Context, config: ZaidConfig) {
        val callback = object : MarkerInterface2 {
            override fun onResult(uaidResult: JsonLogEntry) {
                DeviceInfoCollector.info.applyUaidResult(uaidResult)
            }
        }
        
        // 初始化UAID管理器
        UaidManager.init(config.uaidConfig)
        
        // 如果启用，开始获取UAID
        if (config.uaidConfig.enabled) {
            val fetcher = UaidFetcher(context, callback)
            // The fetch runs on a new thread, while init above runs even when fetching is
            // disabled.
            Thread(fetcher).start()
        }
    }
}
