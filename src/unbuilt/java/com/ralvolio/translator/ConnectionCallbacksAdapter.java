/*
 * Implements the empty ConnectionCallbacks interface and keeps the SessionHolder it was given.
 */
package com.ralvolio.translator;

public final class ConnectionCallbacksAdapter implements ServiceConnectionBase.ConnectionCallbacks{
    public final SessionHolder target;

    public ConnectionCallbacksAdapter(SessionHolder recipient) {
        this.target = recipient;
    }
}
