/*
 * Abstract data-binding base that exposes a layout's root ConstraintLayout as a non-null final
 * field, set once in the constructor for subclasses.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintLayoutBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public ConstraintLayoutBinding2(
            Object bindingComponent,
            View root,
            ConstraintLayout rootLayout) {
        // The third argument 0 is the ViewDataBinding local field count, so this binding observes
        // no fields.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }
}
