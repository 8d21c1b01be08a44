/*
 * Bundles the views of a title bar whose root is a PlHideBordView: a title, a back icon, a
 * container, left, centre and right button areas, and a right-side icon and text. The constructor
 * only stores the references it is given. getRoot returns the root, so the binding can be used
 * wherever a ViewBinding is expected.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.callaren.phonelogin.widget.PlHideBordView;

public final class PlHideBordBinding implements ViewBinding {
    /**
     * Set once in the constructor; this is the view that getRoot hands out.
     */
    public final PlHideBordView rootView;

    public final AppCompatTextView titleText;

    public final AppCompatImageView backIcon;

    public final LinearLayout container;

    public final LinearLayout leftButton;

    public final LinearLayout centerButton;

    public final LinearLayout rightButton;

    public final AppCompatImageView rightIcon;

    public final AppCompatTextView rightText;

    public PlHideBordBinding(PlHideBordView rootView,
                             AppCompatTextView titleText,
                             AppCompatImageView backIcon, LinearLayout container,
                             LinearLayout leftButton, LinearLayout centerButton,
                             LinearLayout rightButton, AppCompatImageView rightIcon,
                             AppCompatTextView rightText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.container = container;
        this.leftButton = leftButton;
        this.centerButton = centerButton;
        this.rightButton = rightButton;
        this.rightIcon = rightIcon;
        this.rightText = rightText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
