package com.ralvolio.translator;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a picker image cell: the image and the icon on its corner (select in the grid,
 * delete in the selected list).
 */
public final class ItemMediaBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icSelect;

    @NonNull
    public final ImageView image;

    public ItemMediaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icSelect, @NonNull ImageView image) {
        this.rootView = rootView;
        this.icSelect = icSelect;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
