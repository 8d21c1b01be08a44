package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the home screen's VIP timing tip bindings: the tip's root.
 */
public abstract class LayoutHomeVipTimingBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    protected LayoutHomeVipTimingBinding(Object bindingComponent, View root, ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }
}
