/*
 * View binding for a photo preview that holds the root ConstraintLayout and a PhotoView, both
 * supplied by the caller, and returns that root from getRoot.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PhotoView photoView;

  /**
   * Both fields are final and set only here, so one instance always refers to the same two views.
   */
  public PhotoPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView photoView) {
    this.rootLayout = rootView;
    this.photoView = photoView;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
