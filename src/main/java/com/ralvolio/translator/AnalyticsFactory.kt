/*
 * Returns the device's Android release version string each time it is invoked.
 */
package com.ralvolio.translator

import android.os.Build

internal object AnalyticsFactory : () -> String {

    override fun invoke(): String {
        return Build.VERSION.RELEASE
    }

}
