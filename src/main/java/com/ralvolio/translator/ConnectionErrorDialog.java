/*
 * Dialog that passes its context and a no-argument dismiss callback straight to BaseDialog and
 * adds nothing else.
 */
package com.ralvolio.translator;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConnectionErrorDialog extends BaseDialog {
    public ConnectionErrorDialog(Context context, Function0<Unit> dismissListener) {
        super(context, dismissListener);
    }
}
