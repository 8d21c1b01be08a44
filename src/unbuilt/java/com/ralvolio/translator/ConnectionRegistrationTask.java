/*
 * When run, adds secondConnection to Connection.a, then passes firstConnection to Connection.c
 * together with the value read from its a_8 through getValue.
 */
package com.ralvolio.translator;

import com.microsoft.cognitiveservices.speech.Connection;

public final class ConnectionRegistrationTask implements  Runnable
{
    public final Connection firstConnection;

    public final Connection secondConnection;

    public ConnectionRegistrationTask(
            final Connection firstConnection,
            final Connection secondConnection)
    {
        this.firstConnection = firstConnection;
        this.secondConnection = secondConnection;
    }

    @Override
    public final void run()
    {
        Connection.a.add(secondConnection);
        Connection connection = this.firstConnection;
        Connection.c(connection, connection.a_8.getValue());
    }
}
