/*
 * View binding for a list layout that keeps final references to an outer ConstraintLayout, an
 * inner content ConstraintLayout, a title, an icon, an action icon, a RecyclerView, an empty-state
 * text and a footer LinearLayout. The constructor only stores the views it is given, and getRoot
 * hands back the outer layout.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemListBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout contentLayout;
    
    @NonNull
    public final AppCompatTextView titleView;
    
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @NonNull
    public final AppCompatTextView emptyTextView;
    
    @NonNull
    public final AppCompatImageView iconView;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    @NonNull
    public final LinearLayout footerLayout;
    
    @NonNull
    public final AppCompatImageView actionIconView;

    /**
     * Arguments are positional and several share a type, so the root must come before the content
     * layout and the icon before the action icon; a swapped call still compiles but binds the
     * wrong views.
     */
    public ItemListBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView titleView, @NonNull AppCompatImageView iconView, @NonNull AppCompatImageView actionIconView, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView emptyTextView, @NonNull LinearLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.actionIconView = actionIconView;
        this.recyclerView = recyclerView;
        this.emptyTextView = emptyTextView;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the outer rootLayout, not contentLayout, so whoever attaches the root gets the
        // whole view hierarchy.
        return rootLayout;
    }
}
