/*
 * Keeps the root ConstraintLayout of a data-bound layout for subclasses to read.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ItemPayWayLayoutBindingImpl (item_pay_way_layout): keeps the root it is given.
 */
public abstract class DetailBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    protected DetailBindingBase(Object bindingComponent, View root, ConstraintLayout rootLayout) {
        // Zero local observable fields, so the base class watches nothing for changes.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }
}
