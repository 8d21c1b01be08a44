// Stand-in for the init config of ByteDance's conversion SDK (com.bytedance.ads.convert, vendor AAR, served by no
// registry), with the settings the project's TaskRunnable sets. The SDK is not rebuilt: BDConvert only keeps it.
package com.bytedance.ads.convert

class ConvertInitConfig {
    var debugMode: Boolean = false
    var channel: String? = null
    var autoTrack: Boolean = false
    var logEnabled: Boolean = false

    /** The project's callback object; the stand-in never calls it. */
    var listener: Any? = null
}
