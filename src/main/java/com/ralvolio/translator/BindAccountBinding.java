package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of activity_bind_account, exposing the two views the screen sets listeners on.
 */
public abstract class BindAccountBinding extends ViewDataBinding {
    public AppCompatTextView settingsView;
    public AppCompatImageView backView;

    protected BindAccountBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
