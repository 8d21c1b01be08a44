/*
 * Holds the three views of a popup that lists media folders, already found by the caller, so this
 * class does no lookup or inflation itself. getRoot returns the FrameLayout, which ViewBinding
 * users treat as the layout's top view.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout_media_folder_popup_window: the dimmed content area and the folder list on it.
 */
public final class LayoutMediaFolderPopupWindowBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only stores the references and checks nothing, so views from another layout would go
     * unnoticed here.
     */
    public LayoutMediaFolderPopupWindowBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout contentLayout,
                                               @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
