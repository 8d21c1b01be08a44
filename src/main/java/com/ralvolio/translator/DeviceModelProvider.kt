/*
 * Returns the device model reported by Build on each call.
 */
package com.ralvolio.translator

import android.os.Build

object DeviceModelProvider : () -> String {
    override fun invoke(): String {
        return Build.MODEL
    }
}
