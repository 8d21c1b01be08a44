package com.ralvolio.translator

import android.util.Log
import com.media.picker.bean.ImageMedia
import com.ralvolio.translator.module.debug.DebugActivity

/** The debug screen's picker test: logs the picked images. */
class DebugPickCallback(private val activity: DebugActivity) : ListCallback {
    override fun onResult(itemList: ArrayList<*>) {
        for (item in itemList) {
            Log.d(activity.simpleClassName, "picked ${(item as ImageMedia).path}")
        }
    }
}
