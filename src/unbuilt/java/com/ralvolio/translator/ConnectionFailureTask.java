/*
 * Handles the result of one connection attempt for a ConnectionManager. It finds the manager's
 * holder in the owner's client map. On success it marks the manager resolved and requests the
 * remote service. On failure it passes the result to the holder.
 */
package com.ralvolio.translator;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailureTask implements Runnable {
    public final ConnectionManager manager;
    public final ConnectionResult result;

    public ConnectionFailureTask(ConnectionManager manager, ConnectionResult result) {
        this.manager = manager;
        this.result = result;
    }

    @Override
    public final void run() {
        ConnectionManager manager = this.manager;
        ConnectionHolder holder = (ConnectionHolder) manager.owner.clientMap.get(manager.key);
        // If no holder is registered under the manager's key, there is no one to notify and the
        // result is dropped.
        if (holder == null) {
            return;
        }
        ConnectionResult result = this.result;
        // A status b of 0 counts as success, and any other value goes to the failure branch.
        boolean isSuccess = result.b == 0;
        if (isSuccess) {
            manager.resolved = true;
            ApiClient.Client client = manager.client;
            // Clients that need an account get the service only when an account accessor is
            // present. They return here in either case and skip the scope-based request below.
            if (client.requiresAccount()) {
                if (manager.resolved) {
                    com.google.android.gms.common.internal.IAccountAccessor account = manager.account;
                    if (account != null) {
                        client.getRemoteService(account, manager.flags);
                    }
                }
                return;
            }
            try {
                // Clients without an account requirement request the service with no account and
                // their own scopes.
                client.getRemoteService(null, client.getScopes());
            } catch (SecurityException e) {
                // A SecurityException is reported to the client first, then to the holder as a new
                // ConnectionResult with code 10.
                client.fail("Failed to get service from broker.");
                holder.notifyFailure(new ConnectionResult(10), null);
            }
        } else {
            holder.notifyFailure(result, null);
        }
    }
}
