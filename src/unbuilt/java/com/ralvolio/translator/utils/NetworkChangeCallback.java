/*
 * Listens to ConnectivityManager network events and forwards them to a NetChangeObserver, which
 * holds the shared state in lastType, state, listener and connectivityManager. Most callbacks just
 * call refresh. onAvailable classifies the network as Wi-Fi, cellular or none, and when that
 * differs from lastType it clears pending NetChangeObserver2 work and may post a delayed task.
 * onLost posts a delayed task unless the last type was already none.
 */
package com.ralvolio.translator.utils;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

import com.ralvolio.translator.MainThreadHandler;
import com.ralvolio.translator.NetworkChangeTask;
import com.ralvolio.translator.TaskRunnable;
import com.ralvolio.translator.TaskRunnable3;

import java.util.Objects;

/**
 * Network callback that reports connectivity changes to {@link NetChangeObserver}.
 */
public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    @NonNull
    public final NetChangeObserver observer;

    public NetworkChangeCallback(@NonNull final NetChangeObserver observer1) {
        observer = observer1;
    }

    @Override
    public final void onAvailable(@NonNull final Network network) {
        super.onAvailable(network);
        observer.refresh();
        final ConnectivityManager manager = observer.connectivityManager;
        if (null == manager) return;
        final NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        if (null == capabilities) return;
        // Wi-Fi is checked first, so a network with both Wi-Fi and cellular transports counts as
        // Wi-Fi, and any other transport counts as none.
        final NetChangeObserver.NetworkType type;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            type = NetChangeObserver.NetworkType.NETWORK_WIFI;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            type = NetChangeObserver.NetworkType.NETWORK_MOBILE;
        } else {
            type = NetChangeObserver.NetworkType.NETWORK_NO;
        }
        // Seeing the same type again posts nothing and leaves state unchanged.
        if (observer.lastType == type) return;
        // Clears pending work registered under the NetChangeObserver2 key before any new work is
        // posted.
        MainThreadHandler.removeCallbacks("NetChangeObserver2");
        // Notify the listener after a one second delay.
        if (3 == observer.state) {
            // In state 3 a NetworkChangeTask is queued. Nothing is posted without a listener, but
            // state and lastType are still updated below.
            observer.refresh();
            if (null != observer.listener) {
                MainThreadHandler.postDelayed(1000L,
                        new NetworkChangeTask(this, type, 3));
            }
        } else if (1 != observer.state) {
            // Reached for any state other than 1 or 3, for example 0 or 2; state 1 posts no task
            // at all.
            observer.refresh();
            if (null != observer.listener) {
                MainThreadHandler.postDelayed(1000L,
                        new TaskRunnable3(this, type, 3));
            }
        }
        // Runs whenever the type changed, whether or not a task was posted. For example, Wi-Fi to
        // cellular in state 1 posts nothing but still records cellular.
        observer.state = 2;
        observer.lastType = type;
    }

    @Override
    public final void onCapabilitiesChanged(
            @NonNull final Network network,
            @NonNull final NetworkCapabilities capabilities
    ) {
        // Only defers to the superclass; a change of capabilities does not refresh the observer.
        super.onCapabilitiesChanged(network, capabilities);
    }

    @Override
    public final void onBlockedStatusChanged(
            @NonNull final Network network,
            final boolean blocked
    ) {
        super.onBlockedStatusChanged(network, blocked);
        observer.refresh();
    }

    @Override
    public final void onLinkPropertiesChanged(
            @NonNull final Network network,
            @NonNull final LinkProperties linkProperties
    ) {
        super.onLinkPropertiesChanged(network, linkProperties);
        Objects.toString(linkProperties);
        observer.refresh();
    }

    @Override
    public final void onLosing(@NonNull final Network network, final int maxMsToLive) {
        super.onLosing(network, maxMsToLive);
        observer.refresh();
    }

    @Override
    public final void onLost(@NonNull final Network network) {
        super.onLost(network);
        observer.refresh();
        // If the last known type is already none, a loss needs no new notification.
        if (observer.lastType == NetChangeObserver.NetworkType.NETWORK_NO) return;
        MainThreadHandler.removeCallbacks("NetChangeObserver2");
        // Unlike onAvailable, this leaves lastType and state unchanged.
        MainThreadHandler.postDelayed(1000L, new TaskRunnable(this, 6));
    }

    @Override
    public final void onUnavailable() {
        super.onUnavailable();
        observer.refresh();
    }
}
