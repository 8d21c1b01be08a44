/*
 * Pairs a ConstraintLayout root with its RecyclerView. The constructor only stores both
 * references.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** 文件描述：父容器为 ConstraintLayout 的 RecyclerView 的 ViewBinding 容器 */
public final class RecyclerBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final RecyclerView recyclerView;

  public RecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the layout rather than the RecyclerView, so the whole container is what a host
   * attaches.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
