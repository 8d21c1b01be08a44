/*
 * Holds an icon view, a LinearLayout container and a title view for a data-bound item, set once at
 * construction for subclasses to bind. Passing 0 to ViewDataBinding declares that the binding
 * watches no observable fields, so no field-change tracking is set up.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTitleDataBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView titleView;

    public ItemTitleDataBinding(
            Object obj,
            View rootView,
            AppCompatImageView appCompatImageView,
            LinearLayout linearLayout,
            AppCompatTextView appCompatTextView
    ) {
        super(obj, rootView, 0);
        this.iconView = appCompatImageView;
        this.container = linearLayout;
        this.titleView = appCompatTextView;
    }
}
