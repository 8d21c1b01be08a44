/*
 * Runnable that, when run, adds the secondary connector to DialogServiceConnector.a, reads a long
 * from the secondary connector, and passes it with the primary connector to
 * DialogServiceConnector.c, whose result Contracts.throwIfFail checks.
 */
package com.ralvolio.translator;

import com.microsoft.cognitiveservices.speech.dialog.DialogServiceConnector;
import com.microsoft.cognitiveservices.speech.util.Contracts;

public final class DialogConnectorTask implements Runnable {
    public final DialogServiceConnector primaryConnector;
    public final DialogServiceConnector secondaryConnector;

    public DialogConnectorTask(DialogServiceConnector primaryConnector, DialogServiceConnector secondaryConnector) {
        this.primaryConnector = primaryConnector;
        this.secondaryConnector = secondaryConnector;
    }

    @Override
    public final void run() {
        // The add happens before the checked call, so it stays in place even when throwIfFail
        // throws.
        DialogServiceConnector.a.add(this.secondaryConnector);
        long value = this.secondaryConnector.a_5.getValue();
        Contracts.throwIfFail(DialogServiceConnector.c(this.primaryConnector, value));
    }
}
