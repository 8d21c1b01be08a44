/*
 * Abstract base for the main-screen binding, holding fourteen final view references: a header
 * layout, five icons, three row layouts, four text views and a content layout. A subclass such as
 * ActivityMainBindingImpl looks the views up by id and passes them to the constructor. The base
 * only stores them. It declares no binding variables.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final ImageView iconFourth;
    @NonNull
    public final ImageView iconFifth;
    @NonNull
    public final LinearLayout rowSecond;
    @NonNull
    public final LinearLayout rowThird;
    @NonNull
    public final LinearLayout rowFourth;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView footerText;
    /**
     * ActivityMainBindingImpl passes slot 0, the inflated root, here and then clears this view's
     * tag.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Each argument is stored exactly as given, so the subclass's casts decide which slot feeds
     * which field. Reordering these parameters means reordering those casts to match.
     */
    public ActivityMainBinding(
            Object _bindingComponent,
            View _root,
            LinearLayout headerLayout,
            ImageView iconFirst,
            ImageView iconSecond,
            ImageView iconThird,
            ImageView iconFourth,
            ImageView iconFifth,
            LinearLayout rowSecond,
            LinearLayout rowThird,
            LinearLayout rowFourth,
            TextView titleText,
            TextView subtitleText,
            TextView valueText,
            TextView footerText,
            ConstraintLayout contentLayout) {
        // The 0 tells ViewDataBinding there are no observable local fields to track, which matches
        // onFieldChange in ActivityMainBindingImpl always returning false.
        super(_bindingComponent, _root, 0);
        this.headerLayout = headerLayout;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.rowFourth = rowFourth;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.contentLayout = contentLayout;
    }

}
