/*
 * Process-wide singleton, built on first read of instance, that reports whether the active network
 * offers internet capability.
 */
package com.ralvolio.translator

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat

class NetworkMonitor {

    companion object {
        /**
         * SYNCHRONIZED mode builds only one instance even under concurrent first access.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkMonitor()
        }
    }

    init {
        isNetworkAvailable(AppContextHolder.context)
    }

    /**
     * Both overrides only call the base class, so network changes alter no state here.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
        }
    }

    /**
     * False when the service is unavailable, no network is active, or no capabilities are
     * reported.
     */
    fun isNetworkAvailable(applicationContext: Context): Boolean {
        val connectivityManager =
            ContextCompat.getSystemService(applicationContext, ConnectivityManager::class.java)
        connectivityManager?.let {
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (networkCapabilities != null) return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            return false
        }
        return false
    }
}
