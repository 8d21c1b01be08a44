/*
 * Wraps a ConstraintLayout as a ViewBinding whose root view is that same layout, so the layout can
 * be passed wherever a ViewBinding is expected.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ConstraintLayoutBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
