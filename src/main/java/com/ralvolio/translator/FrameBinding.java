/*
 * Abstract data-binding base that exposes one FrameLayout container. A concrete binding supplies
 * it through the constructor, which keeps it in a final field.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    public FrameBinding(Object bindingComponent, View root, FrameLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }
}
