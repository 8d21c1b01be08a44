/*
 * Runnable that adds one DialogServiceConnector to the shared static collection
 * DialogServiceConnector.a, then calls DialogServiceConnector.r with the other connector and its
 * a_5 value, throwing if the result signals failure.
 */
package com.ralvolio.translator;

import com.microsoft.cognitiveservices.speech.dialog.DialogServiceConnector;
import com.microsoft.cognitiveservices.speech.util.Contracts;

public final class DialogConnectorRegistrar implements Runnable {
    public final DialogServiceConnector firstConnector;
    public final DialogServiceConnector secondConnector;

    public DialogConnectorRegistrar(DialogServiceConnector firstConnector, DialogServiceConnector secondConnector) {
        this.firstConnector = firstConnector;
        this.secondConnector = secondConnector;
    }

    @Override public final void run() {
        // The add happens first, so the second connector stays in the collection even when
        // throwIfFail throws.
        DialogServiceConnector.a.add(this.secondConnector);
        Contracts.throwIfFail(DialogServiceConnector.r(this.firstConnector, this.secondConnector.a_5.getValue()));
    }
}
