// Stand-in for ByteDance's conversion SDK object com.bytedance.ads.convert.BDConvert (vendor AAR, served by no
// registry). The SDK is not rebuilt: init keeps the config and logs; no conversion is reported.
package com.bytedance.ads.convert

import android.content.Context
import android.util.Log

object BDConvert {
    private const val TAG = "BDConvert"

    private var config: ConvertInitConfig? = null

    fun init(context: Context, config: ConvertInitConfig) {
        this.config = config
        Log.i(TAG, "init: channel=${config.channel} (stand-in, no reporting)")
    }
}
