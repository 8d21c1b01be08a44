/*
 * Holds final references to the views of one bound layout: a text input, title, subtitle and
 * empty-state texts, six image views, a list, a plain view, and five constraint layouts, including
 * an empty-state group and a network-error group. Each reference is assigned once in the
 * constructor and cannot change afterwards, so code that reads a field always gets the same view
 * object.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TranslatorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText inputEditText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as a plain View, unlike the other fields, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View letterIndicator;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final AppCompatImageView emptyImage;

  @NonNull
  public final ConstraintLayout netErrorLayout;

  @NonNull
  public final AppCompatImageView netErrorImage;

  /**
   * Arguments are matched by position only. Five share ConstraintLayout, six share
   * AppCompatImageView and three share AppCompatTextView, so swapping two of the same type
   * compiles and silently binds the wrong views.
   */
  public TranslatorBinding(Object _bindingComponent, View _root,
      AppCompatEditText inputEditText, ConstraintLayout headerLayout, ConstraintLayout bodyLayout,
      AppCompatTextView titleText, AppCompatImageView backButton, AppCompatImageView clearButton,
      AppCompatImageView searchIcon, AppCompatImageView actionIcon,
      ConstraintLayout footerLayout, AppCompatTextView subtitleText, AppCompatTextView emptyText,
      RecyclerView recyclerView, View letterIndicator, ConstraintLayout emptyLayout,
      AppCompatImageView emptyImage, ConstraintLayout netErrorLayout, AppCompatImageView netErrorImage) {
    // The third argument is the number of local observable fields the base class tracks; 0 means
    // this binding watches none.
    super(_bindingComponent, _root, 0);
    this.inputEditText = inputEditText;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.titleText = titleText;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.searchIcon = searchIcon;
    this.actionIcon = actionIcon;
    this.footerLayout = footerLayout;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.letterIndicator = letterIndicator;
    this.emptyLayout = emptyLayout;
    this.emptyImage = emptyImage;
    this.netErrorLayout = netErrorLayout;
    // Every argument is stored as given despite the @NonNull markers, so each caller must supply a
    // real view for every field.
    this.netErrorImage = netErrorImage;
  }
}
