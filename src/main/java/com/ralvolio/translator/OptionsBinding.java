/*
 * Data-binding base that exposes the five option buttons and the radio group of one options
 * layout, handed in by a subclass together with the root view.
 */
package com.ralvolio.translator;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class OptionsBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final AppCompatButton thirdButton;

  @NonNull
  public final AppCompatButton fourthButton;

  @NonNull
  public final AppCompatButton fifthButton;

  @NonNull
  public final RadioGroup optionGroup;

  public OptionsBinding(Object _bindingComponent, View _root, AppCompatButton firstButton,
      AppCompatButton secondButton, AppCompatButton thirdButton, AppCompatButton fourthButton,
      AppCompatButton fifthButton, RadioGroup optionGroup) {
    // The 0 is the count of observable local fields, so this binding tracks no observable
    // variables, only the views passed in.
    super(_bindingComponent, _root, 0);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.optionGroup = optionGroup;
  }
}
