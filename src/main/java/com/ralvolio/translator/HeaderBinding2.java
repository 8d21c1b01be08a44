/*
 * Data binding for a header layout that holds typed, non-null references to its views: a close
 * button, a back button, two linear layouts and a title text view.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding2 extends ViewDataBinding {
    // Fields
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final AppCompatTextView titleView;

    // Constructor
    public HeaderBinding2(Object obj, View view, AppCompatImageView closeButton, AppCompatImageView backButton, 
            LinearLayout container, LinearLayout contentLayout, AppCompatTextView titleView) {
        // The 0 passed to ViewDataBinding is the count of observable local fields, so this binding
        // tracks no fields and only exposes the views it is given.
        super(obj, view, 0);
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.container = container;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }
}
