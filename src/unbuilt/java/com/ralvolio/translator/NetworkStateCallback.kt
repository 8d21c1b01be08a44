/*
 * Mirrors connectivity into monitor.networkAvailable: onAvailable sets it true and onLost sets it
 * false, each after the base callback runs.
 */
package com.ralvolio.translator

import android.net.ConnectivityManager
import android.net.Network

class NetworkStateCallback(private val monitor: ServiceLocator) :
    ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        monitor.networkAvailable = true
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        monitor.networkAvailable = false
    }
}
