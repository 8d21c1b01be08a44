package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings whose users read no view through them (the splash screen, the account
 * binding page, the cancel/close dialog): it holds the root only.
 */
public abstract class BaseBinding extends ViewDataBinding {

    protected BaseBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
