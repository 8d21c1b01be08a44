/*
 * Keeps the two text views as final fields for callers, filled by DualTextBindingImpl, which
 * passes slot 2 as infoText and slot 1 as buttonText.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of dialog_warn_layout: a message and the button text under it.
 */
public abstract class DualTextBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView infoText;
    @NonNull
    public final AppCompatTextView buttonText;

    protected DualTextBinding(Object bindingComponent, View root, AppCompatTextView infoText,
            AppCompatTextView buttonText) {
        // Zero observable fields, so nothing here triggers a rebind.
        super(bindingComponent, root, 0);
        this.infoText = infoText;
        this.buttonText = buttonText;
    }
}
