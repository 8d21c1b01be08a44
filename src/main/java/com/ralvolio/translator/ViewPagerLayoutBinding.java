/*
 * Abstract data binding that holds final references to a paged card layout's views: title and
 * subtitle text, an icon, four action images, a footer with three labels, and a ViewPager2. The
 * constructor assigns each view argument once, and passes the root view and binding component to
 * ViewDataBinding.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewPagerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView label1;
    @NonNull
    public final AppCompatTextView label2;
    @NonNull
    public final AppCompatTextView label3;
    @NonNull
    public final AppCompatImageView leftImage;
    @NonNull
    public final AppCompatImageView menuImage;
    @NonNull
    public final AppCompatImageView moreImage;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Arguments map by position, not by declaration order; cardView follows rootLayout, and the
     * four images go to leftImage, closeImage, menuImage and moreImage in turn, so swapping
     * same-typed arguments rewires these fields without any error.
     */
    public ViewPagerLayoutBinding(Object obj, View view, AppCompatTextView titleView2, AppCompatTextView subtitleView2, AppCompatImageView iconView2, ConstraintLayout rootLayout2, CardView cardView2, AppCompatImageView leftImage2, AppCompatImageView closeImage2, AppCompatImageView menuImage2, AppCompatImageView moreImage2, ConstraintLayout footerLayout2, AppCompatTextView label12, AppCompatTextView label22, AppCompatTextView label32, ViewPager2 viewPager2) {
        // Zero tells the base class that this binding tracks no local observable fields.
        super(obj, view, 0);
        this.titleView = titleView2;
        this.subtitleView = subtitleView2;
        this.iconView = iconView2;
        this.rootLayout = rootLayout2;
        this.cardView = cardView2;
        this.leftImage = leftImage2;
        this.closeImage = closeImage2;
        this.menuImage = menuImage2;
        this.moreImage = moreImage2;
        this.footerLayout = footerLayout2;
        // The three label arguments fill label1, label2 and label3 in order; the pager comes last.
        this.label1 = label12;
        this.label2 = label22;
        this.label3 = label32;
        this.pager = viewPager2;
    }
}
