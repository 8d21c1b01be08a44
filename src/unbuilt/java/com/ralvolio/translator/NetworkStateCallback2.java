/*
 * Passes network availability from ConnectivityManager to a listener and records the current
 * network and a loss flag on the owning NetworkMonitor.
 */
package com.ralvolio.translator;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback2 extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor owner;
    public final NetworkMonitor.Callback listener;

    public NetworkStateCallback2(NetworkMonitor owner, NetworkClient.AvailabilityListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onAvailable(Network network) {
        NetworkMonitor.Callback listener = this.listener;

        NetworkMonitor owner = this.owner;
        // networkLost is cleared only after the listener returns. If the assignment or the
        // listener throws, the catch resets currentNetwork to null and reports null instead.
        try {
            owner.currentNetwork = network;
            ((NetworkClient.AvailabilityListener) listener).onNetworkChanged(network);
            owner.networkLost = false;
        } catch (Exception e) {
            owner.currentNetwork = null;
            ((NetworkClient.AvailabilityListener) listener).onNetworkChanged(null);
        }
    }

    @Override
    public final void onLost(Network network) {
        // Loss only sets the flag; currentNetwork keeps the lost network until the next
        // onAvailable.
        owner.networkLost = true;
    }
}
