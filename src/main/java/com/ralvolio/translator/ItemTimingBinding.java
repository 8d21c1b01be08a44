/*
 * Holds fourteen views of a timing item as final fields, with root as the ConstraintLayout that
 * getRoot returns. The constructor only stores the references it is given and performs no lookup
 * or inflation, so every argument must already exist and be the intended view.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemTimingBinding implements ViewBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView extraText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatImageView arrowIcon;

  /**
   * The argument order differs from the field declaration order, and each argument goes to the
   * field of the same name. Swapping two arguments of the same type, such as titleText and
   * subtitleText, would still compile but bind the wrong views.
   */
  public ItemTimingBinding(@NonNull final ConstraintLayout root, @NonNull final AppCompatTextView titleText,
      @NonNull final CardView cardView, @NonNull final RecyclerView recyclerView,
      @NonNull final AppCompatImageView leftIcon, @NonNull final AppCompatImageView arrowIcon,
      @NonNull final View topDivider, @NonNull final View bottomDivider,
      @NonNull final AppCompatTextView subtitleText, @NonNull final AppCompatTextView labelText,
      @NonNull final AppCompatTextView valueText, @NonNull final AppCompatTextView extraText,
      @NonNull final AppCompatTextView footerText, @NonNull final AppCompatImageView rightIcon) {
    this.root = root;
    this.titleText = titleText;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.leftIcon = leftIcon;
    this.arrowIcon = arrowIcon;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.extraText = extraText;
    this.footerText = footerText;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the stored root without any check; it is non-null only if the caller passed a
    // non-null view.
    return root;
  }
}
