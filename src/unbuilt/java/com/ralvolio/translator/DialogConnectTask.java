/*
 * Runnable that, when run, adds the connector to DialogServiceConnector.a and then reads a long
 * from the connector's a_5 field. It passes that long with the owner to DialogServiceConnector.d
 * and hands the returned status code to Contracts.throwIfFail.
 */
package com.ralvolio.translator;

import com.microsoft.cognitiveservices.speech.dialog.DialogServiceConnector;
import com.microsoft.cognitiveservices.speech.util.Contracts;

public final class DialogConnectTask implements Runnable {

    public final DialogServiceConnector connector;

    public final DialogServiceConnector owner;

    public DialogConnectTask(DialogServiceConnector owner, DialogServiceConnector connector) {
        this.owner = owner;
        this.connector = connector;
    }

    @Override
    public void run() {
        DialogServiceConnector.a.add(connector);
        long handle = connector.a_5.getValue();
        long ret = DialogServiceConnector.d(owner, handle);
        Contracts.throwIfFail(ret);
    }
}
