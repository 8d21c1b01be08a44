/*
 * Abstract data binding that holds final references to the views of one content screen: two nested
 * layout bindings, text and image views, Lottie animations, a list, a search field and several
 * container layouts. The constructor takes the root view, the binding component and one argument
 * per field, and assigns each argument to exactly one field. Nothing here reads or changes view
 * state; the class only keeps the references.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ContentLayoutBinding3 extends ViewDataBinding {
    /**
     * Binding of an included layout, taken from the third constructor argument, right after the
     * root view.
     */
    @NonNull
    public final LayoutHomeVipCountTimeEndBinding headerBar;
    /**
     * First AppCompatImageView argument; the image views that follow go to micIcon, sendIcon,
     * backIcon, closeIcon, starIcon and shareIcon, and logo is a plain ImageView between sendIcon
     * and backIcon.
     */
    @NonNull
    public final AppCompatImageView arrow;
    /**
     * ShapeableImageView arguments are assigned to avatar, thumbnail and cover, in that order.
     */
    @NonNull
    public final ShapeableImageView avatar;
    @NonNull
    public final CardView card;
    @NonNull
    public final AppCompatTextView confirmText;
    @NonNull
    public final AppCompatTextView count;
    @NonNull
    public final ShapeableImageView cover;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final LinearLayout buttonRow;
    @NonNull
    public final ConstraintLayout bottomLayout;
    /**
     * First ConstraintLayout argument; the next two become bottomLayout and emptyLayout, and the
     * fourth and fifth become detailLayout and overlay, so swapping same-typed arguments rewires
     * these fields without any error.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Typed as plain View, so the constructor accepts any view kind for this slot.
     */
    @NonNull
    public final View divider;
    /**
     * Lottie arguments are assigned to loadingAnim, successAnim, errorAnim and emptyAnim in
     * constructor order, which is not the order the fields are declared in.
     */
    @NonNull
    public final LottieAnimationView errorAnim;
    @NonNull
    public final ConstraintLayout detailLayout;
    @NonNull
    public final ConstraintLayout emptyLayout;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final ConstraintLayout overlay;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView tagText;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final AppCompatEditText searchInput;
    @NonNull
    public final AppCompatTextView status;
    /**
     * Second included-layout binding, taken from the last constructor argument.
     */
    @NonNull
    public final LayoutHomeVipTimingBinding stateHolder;
    @NonNull
    public final ShapeableImageView thumbnail;
    @NonNull
    public final AppCompatTextView linkText;
    /**
     * First text view argument; the text views that follow go to subtitle, count, hint, status,
     * confirmText, cancelText, nameText, dateText, priceText, tagText and linkText.
     */
    @NonNull
    public final AppCompatTextView emptyText;
    @NonNull
    public final AppCompatTextView hint;
    @NonNull
    public final AppCompatImageView micIcon;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatImageView starIcon;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final AppCompatTextView cancelText;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final LottieAnimationView emptyAnim;
    @NonNull
    public final LottieAnimationView loadingAnim;
    @NonNull
    public final LottieAnimationView successAnim;
    @NonNull
    public final AppCompatImageView shareIcon;
    @NonNull
    public final AppCompatImageView sendIcon;

    public ContentLayoutBinding3(Object obj, View view, LayoutHomeVipCountTimeEndBinding homeVipCountTimeEndBinding, ShapeableImageView shapeableImageView, CardView cardView, AppCompatEditText appCompatEditText, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, RecyclerView recyclerView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView3, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, ImageView imageView, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, LottieAnimationView lottieAnimationView, LottieAnimationView lottieAnimationView2, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatImageView appCompatImageView8, AppCompatImageView appCompatImageView9, LottieAnimationView lottieAnimationView3, LottieAnimationView lottieAnimationView4, LinearLayout linearLayout, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, ShapeableImageView shapeableImageView2, View view2, ConstraintLayout constraintLayout4, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, ConstraintLayout constraintLayout5, ShapeableImageView shapeableImageView3, LayoutHomeVipTimingBinding homeVipTimingBinding) {
        // The 2 is the local field count that ViewDataBinding allocates tracking slots for; the
        // root view and binding component also go to the base class.
        super(obj, view, 2);
        this.headerBar = homeVipCountTimeEndBinding;
        this.avatar = shapeableImageView;
        this.card = cardView;
        this.searchInput = appCompatEditText;
        this.contentLayout = constraintLayout;
        this.bottomLayout = constraintLayout2;
        this.emptyLayout = constraintLayout3;
        this.list = recyclerView;
        this.emptyText = appCompatTextView;
        this.subtitle = appCompatTextView2;
        this.arrow = appCompatImageView;
        this.count = appCompatTextView3;
        this.micIcon = appCompatImageView2;
        this.sendIcon = appCompatImageView3;
        this.logo = imageView;
        this.backIcon = appCompatImageView4;
        this.closeIcon = appCompatImageView5;
        this.loadingAnim = lottieAnimationView;
        this.successAnim = lottieAnimationView2;
        this.hint = appCompatTextView4;
        this.status = appCompatTextView5;
        this.starIcon = appCompatImageView8;
        this.shareIcon = appCompatImageView9;
        this.errorAnim = lottieAnimationView3;
        this.emptyAnim = lottieAnimationView4;
        this.buttonRow = linearLayout;
        this.confirmText = appCompatTextView6;
        this.cancelText = appCompatTextView7;
        this.thumbnail = shapeableImageView2;
        this.divider = view2;
        this.detailLayout = constraintLayout4;
        this.nameText = appCompatTextView8;
        this.dateText = appCompatTextView9;
        this.priceText = appCompatTextView10;
        this.tagText = appCompatTextView11;
        this.linkText = appCompatTextView12;
        this.overlay = constraintLayout5;
        this.cover = shapeableImageView3;
        this.stateHolder = homeVipTimingBinding;
    }
}
