/*
 * Tracks whether the active network is unmetered. A single shared instance is created lazily,
 * under synchronization, through NetworkStateMonitorProvider. The constructor gets
 * ConnectivityManager from the subscription module's app context, records the current state and
 * creates an UnmeteredCallback bound to this instance.
 */
package com.ralvolio.translator;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.base.subscribe.SubInitManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class NetworkStateMonitor {
    public static final Lazy instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, NetworkStateMonitorProvider.INSTANCE);
    public final ConnectivityManager connectivityManager = ContextCompat.getSystemService(SubInitManager.INSTANCE.getAppContext$page_subscribe_release(), ConnectivityManager.class);
    public final UnmeteredCallback networkCallback;
    public boolean unmetered;

    public NetworkStateMonitor() {
        NetworkCapabilities networkCapabilities;
        ConnectivityManager connectivityManager = this.connectivityManager;
        // Any missing piece yields false: no ConnectivityManager, no capabilities for the active
        // network, or no NOT_METERED capability.
        this.unmetered = connectivityManager != null && (networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())) != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        this.networkCallback = new UnmeteredCallback(this);
    }

    public final boolean isUnmetered() {
        NetworkCapabilities networkCapabilities;
        // Below API 24 the state is read live on every call; from API 24 on, the stored unmetered
        // flag is returned.
        if (Build.VERSION.SDK_INT < 24) {
            ConnectivityManager connectivityManager = this.connectivityManager;
            return connectivityManager != null && (networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())) != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        }
        return this.unmetered;
    }
}
