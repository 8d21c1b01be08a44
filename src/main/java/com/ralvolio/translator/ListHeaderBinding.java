/*
 * Abstract data-binding base for a layout that holds an included header binding and a RecyclerView
 * as final fields.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;    

    public final RecyclerView itemList;



    public final IncludedBinding header;

    public ListHeaderBinding(Object e, View view, IncludedBinding includedBinding, RecyclerView itemList) {
        // The 1 passed to ViewDataBinding is its local field count, so this binding tracks one
        // observable field.
        super(e, view, 1);
        this.header = includedBinding;
        this.itemList = itemList;
    }
}
