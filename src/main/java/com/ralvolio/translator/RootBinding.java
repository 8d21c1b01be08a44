/*
 * View binding for a layout whose root ConstraintLayout holds one AppCompatTextView; getRoot
 * returns that root. The constructor takes the text view first and the root second.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView textView;

    public RootBinding(AppCompatTextView textView, ConstraintLayout rootView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
