/*
 * Base data binding for the customer-service dialog. It holds the dialog's four views as public
 * final fields for subclasses and callers and adds no binding logic of its own.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the customer-service dialog (dialog_online_custom_layout): the service phone and hours,
 * the confirm button and the close button.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView confirmButton;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final AppCompatTextView phoneText;
    @NonNull
    public final AppCompatTextView onlineTimeText;

    public ItemBindingBase(Object bindingComponent, View root, AppCompatTextView confirmButton,
            AppCompatImageView closeButton, AppCompatTextView phoneText, AppCompatTextView onlineTimeText) {
        // The 0 tells ViewDataBinding there are no observable fields to listen to, so no field
        // change ever triggers a rebind through this base.
        super(bindingComponent, root, 0);
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.phoneText = phoneText;
        this.onlineTimeText = onlineTimeText;
    }
}
