/*
 * View binding that holds a root layout, an included header binding and a recycler list, and
 * returns the root as the binding's view.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRecyclerBinding implements ViewBinding {
    public Object root;

    public Object header;

    public Object languageList;

    public ConstraintRecyclerBinding(ConstraintLayout root, IncludedBinding header, RecyclerView languageList) {
        this.root = root;
        this.header = header;
        this.languageList = languageList;
    }

    public ConstraintRecyclerBinding() {

    }

    @Override
    public final View getRoot() {
        // After the no-argument constructor, root stays null and this returns null; otherwise root
        // is cast back to ConstraintLayout.
        return (ConstraintLayout) root;
    }
}
