package com.ralvolio.translator;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the about-us screen (activity_about_us): back, version, the page links, the logout
 * entry and the view shown only to logged-in users.
 */
public abstract class AboutUsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView tvItemF;
    @NonNull
    public final AppCompatTextView tvItemC;
    @NonNull
    public final AppCompatTextView tvItemE;
    @NonNull
    public final AppCompatTextView tvLogout;
    @NonNull
    public final AppCompatTextView tvItemA5;
    @NonNull
    public final AppCompatTextView tvItemD;
    @NonNull
    public final AppCompatTextView tvItemB;
    @NonNull
    public final View loggedInView;

    public AboutUsBinding(Object bindingComponent, View root, AppCompatImageView ivBack, TextView tvVersion,
            ConstraintLayout rootLayout, AppCompatTextView tvItemF, AppCompatTextView tvItemC, AppCompatTextView tvItemE,
            AppCompatTextView tvLogout, AppCompatTextView tvItemA5, AppCompatTextView tvItemD, AppCompatTextView tvItemB,
            View loggedInView) {
        super(bindingComponent, root, 0);
        this.ivBack = ivBack;
        this.tvVersion = tvVersion;
        this.rootLayout = rootLayout;
        this.tvItemF = tvItemF;
        this.tvItemC = tvItemC;
        this.tvItemE = tvItemE;
        this.tvLogout = tvLogout;
        this.tvItemA5 = tvItemA5;
        this.tvItemD = tvItemD;
        this.tvItemB = tvItemB;
        this.loggedInView = loggedInView;
    }
}
