package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for the network error view that a list layout includes; the includer reads
 * only the text that asks for a retry. It passes 0 for the count of observable fields.
 */
public abstract class IncludedBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    public IncludedBinding(Object bindingComponent, View root, AppCompatTextView titleText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
    }
}
