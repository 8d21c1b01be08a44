/*
 * Holds typed references to the views of a phone login screen, so callers reach them without
 * repeated lookups. The constructor only stores the twelve views it is given; it neither inflates
 * nor searches a layout. getRoot returns phoneInputView, so whichever view is passed first is
 * treated as the binding's root.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.callaren.phonelogin.widget.PlHideBordView;

public final class PhoneLoginBinding implements ViewBinding {
    /**
     * This field doubles as the root that getRoot returns.
     */
    @NonNull
    public final PlHideBordView phoneInputView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatEditText codeEditText;

    @NonNull
    public final AppCompatImageView clearImageView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout countryLayout;

    @NonNull
    public final LinearLayout sideLayout;

    @NonNull
    public final PlHideBordView passwordInputView;

    @NonNull
    public final AppCompatTextView submitTextView;

    @NonNull
    public final AppCompatTextView hintTextView;

    @NonNull
    public final AppCompatTextView footerTextView;

    @NonNull
    public final View dividerView;

    /**
     * Each argument is assigned unchanged to its final field. Several parameters share a type (two
     * PlHideBordView, four AppCompatTextView and three LinearLayout), so arguments passed in the
     * wrong order still compile but bind the wrong views.
     */
    public PhoneLoginBinding(@NonNull PlHideBordView phoneInputView,
                              @NonNull AppCompatTextView titleView,
                              @NonNull AppCompatEditText codeEditText,
                              @NonNull AppCompatImageView clearImageView,
                              @NonNull LinearLayout contentLayout,
                              @NonNull LinearLayout countryLayout,
                              @NonNull LinearLayout sideLayout,
                              @NonNull PlHideBordView passwordInputView,
                              @NonNull AppCompatTextView submitTextView,
                              @NonNull AppCompatTextView hintTextView,
                              @NonNull AppCompatTextView footerTextView,
                              @NonNull View dividerView) {
        this.phoneInputView = phoneInputView;
        this.titleView = titleView;
        this.codeEditText = codeEditText;
        this.clearImageView = clearImageView;
        this.contentLayout = contentLayout;
        this.countryLayout = countryLayout;
        this.sideLayout = sideLayout;
        this.passwordInputView = passwordInputView;
        this.submitTextView = submitTextView;
        this.hintTextView = hintTextView;
        this.footerTextView = footerTextView;
        this.dividerView = dividerView;
    }

    @Override
    public View getRoot() {
        // The root is the first view passed in rather than a layout container, so any code that
        // attaches or measures the binding's root works on phoneInputView.
        return phoneInputView;
    }
}
