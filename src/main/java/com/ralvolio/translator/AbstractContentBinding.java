/*
 * Holds typed references to five views of a data-binding layout, so callers reach them without
 * looking them up. The constructor passes the root view to ViewDataBinding and stores each view in
 * a final field.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView pageBg;

  @NonNull
  public final ConstraintLayout guideContentMain;

  @NonNull
  public final ConstraintLayout guideNone;

  @NonNull
  public final ConstraintLayout guideNoneConstraint;

  @NonNull
  public final AppCompatTextView redList;

  public AbstractContentBinding(final Object _bindingComponent, final View _root,
      final AppCompatImageView pageBg,
      final ConstraintLayout guideContentMain, final ConstraintLayout guideNone,
      final ConstraintLayout guideNoneConstraint, final AppCompatTextView redList) {
    // The third argument is the local field count. Zero means this binding tracks no observable
    // fields.
    super(_bindingComponent, _root, 0);
    this.pageBg = pageBg;
    this.guideContentMain = guideContentMain;
    this.guideNone = guideNone;
    this.guideNoneConstraint = guideNoneConstraint;
    this.redList = redList;
  }
}
