/*
 * Runnable that first passes the peer connection to Connection.a.add, then calls Connection.d with
 * the first connection and the value read from its a_8 field.
 */
package com.ralvolio.translator;

import com.microsoft.cognitiveservices.speech.Connection;

public final class ConnectionPairRunnable implements Runnable {
    // Fields
    public final Connection connection;
    public final Connection peerConnection;

    // Constructor
    public ConnectionPairRunnable(Connection connection, Connection peerConnection) {
        this.connection = connection;
        this.peerConnection = peerConnection;
    }

    // Methods
    @Override
    public final void run() {
        // The add runs before the call to d, so the peer has already been added when d runs.
        Connection.a.add(this.peerConnection);
        Connection connection = this.connection;
        Connection.d(connection, connection.a_8.getValue());
    }
}
