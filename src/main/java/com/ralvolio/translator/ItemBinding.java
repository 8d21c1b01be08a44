/*
 * Data-binding base for a layout with an icon inside a constraint container, holding both views as
 * final fields set in the constructor.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ConstraintLayout container;

    public ItemBinding(Object _bindingComponent, View _root, AppCompatImageView iconView, ConstraintLayout container) {
        // A local field count of 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.container = container;
    }
}
