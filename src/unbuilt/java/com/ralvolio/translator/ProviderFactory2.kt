/*
 * Function object that creates a new NetworkStateMonitor on every call.
 */
package com.ralvolio.translator

object ProviderFactory2 : () -> NetworkStateMonitor {
    override fun invoke(): NetworkStateMonitor {
        return NetworkStateMonitor()
    }
}
