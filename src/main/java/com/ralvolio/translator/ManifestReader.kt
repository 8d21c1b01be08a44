package com.ralvolio.translator

import android.content.Context
import android.content.pm.PackageManager

/**
 * Reads the channel the app was built for from the manifest's UMENG_CHANNEL meta-data.
 */
object ManifestReader {
    @JvmStatic
    fun getMetaDataInApp(context: Context): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString("UMENG_CHANNEL") ?: ""
    }
}
