/*
 * ViewBinding that wraps one ConstraintLayout and returns it as the root view; no child views are
 * bound.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Stores the layout as given, with no check beyond the annotation.
     */
    public ConstraintRootBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootLayout = constraintLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
