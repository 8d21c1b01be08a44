/*
 * Client contract that adds a callback for a service connecting, with its connection data, and one
 * for it disconnecting.
 */
package com.ralvolio.translator;

public interface ServiceConnectionListener extends ApiClient.Client {
    void onConnected(ConnectionInfo connectionData);

    void onDisconnected();
}
