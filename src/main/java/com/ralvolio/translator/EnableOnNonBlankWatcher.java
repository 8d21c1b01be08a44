/*
 * Enables the dialog's title view only while the edited text holds a non-whitespace character; the
 * before and on change callbacks do nothing.
 */
package com.ralvolio.translator;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class EnableOnNonBlankWatcher implements TextWatcher {
    public final PhoneLoginBinding dialog;

    public EnableOnNonBlankWatcher(PhoneLoginBinding dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        PhoneLoginBinding dialog = this.dialog;
        String text;
        // unit stays null when editable is null, which sends control to the fallback that disables
        // the view; for example "  " disables and "a" enables.
        Unit unit = null;
        if (editable != null && (text = editable.toString()) != null) {
            dialog.titleView.setEnabled(!StringsKt.isBlank(text));
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            dialog.titleView.setEnabled(false);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
