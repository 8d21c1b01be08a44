/*
 * Returns SignUtil.md5Upper of DeviceInfo.clock's current value, recomputed on each call.
 */
package com.ralvolio.translator

object ConfigValueProvider : () -> String {

    override fun invoke(): String {
        return SignUtil.md5Upper(DeviceInfo.clock.value)
    }
}
