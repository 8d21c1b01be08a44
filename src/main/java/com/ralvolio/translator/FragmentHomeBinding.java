/*
 * Binds the home layout and two included child layouts, and forwards each binding lifecycle step
 * to those children. The public constructor asks mapBindings for a 54-slot array using INCLUDES
 * and VIEWS_WITH_IDS. The private constructor casts the slots into ContentLayoutBinding3's fields
 * and links both children with setContainedBinding. dirtyFlags holds bit 0x4 from invalidateAll,
 * plus bits 0x1 and 0x2 from the children's change notices through onFieldChange.
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle this binding first, then
 * headerBar and stateHolder.
 */
package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentHomeBinding extends ContentLayoutBinding3 {
  @Nullable
  public static final IncludedLayouts INCLUDES;

  @Nullable
  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // The 54 slots are laid out as follows: index 0 is the root, 1 is the view that receives the
    // includes, 2 and 3 are the included bindings, and 4 through 53 are the views listed in
    // VIEWS_WITH_IDS.
    INCLUDES = new IncludedLayouts(54);
    // Names, slots and layout ids pair up by position. layout_home_vip_timing lands in bindings[2]
    // and layout_home_vip_count_time_end in bindings[3], each stored as a binding object rather
    // than a plain view.
    FragmentHomeBinding.INCLUDES.setIncludes(1, 
            new String[] {"layout_home_vip_timing", "layout_home_vip_count_time_end"},
            new int[] {2, 3},
            new int[] {R.layout.layout_home_vip_timing, R.layout.layout_home_vip_count_time_end});
    // Maps view ids to slots 4 through 53; mapBindings places each matching view at its slot.
    VIEWS_WITH_IDS = new SparseIntArray();
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.editInput, 4);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.editInputClear, 5);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.editInputContainer, 6);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.editShowTips, 7);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.transView, 8);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.transViewCopy, 9);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.transViewCopyIcon, 10);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.retryTranslate, 11);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.retryTranslateIcon, 12);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.speechEdit, 13);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.speechInputView, 14);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.sayHelloIntroduce, 15);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.userController, 16);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.userAvatar, 17);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.userModel, 18);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.userName, 19);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.Introduce, 20);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.userInfoRenew, 21);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.userInfoRenewIcon, 22);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.userInfoRenewText, 23);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.userInfoArrow, 24);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.dualModel, 25);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.useHelper, 26);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.useButton, 27);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.dropButton, 28);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.speedGears, 29);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.GearsButtonPlus, 30);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.GearsButtonMinus, 31);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.speedView, 32);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.myModels, 33);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.myButton, 34);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.plusText, 35);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.availableForFree, 36);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.buyButton, 37);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.buttonLeft, 38);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.buttonRight, 39);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.change_language_recyclerView, 40);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.changeLanguageDone, 41);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.documentTipLineFour, 42);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.documentTipLineThree, 43);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.guideDoneButton, 44);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.guideSkipButton, 45);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.guideVideoController1, 46);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.guideVideoController2, 47);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.guideVideoContainer, 48);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.guideVideoContainer2, 49);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.guideVideo, 50);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.nextStepButton, 51);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.nextStepText, 52);
    FragmentHomeBinding.VIEWS_WITH_IDS.put(R.id.nextStepIcon, 53);
  }

  /**
   * Starts at -1, so the binding counts as pending until the first executeBindings clears it.
   */
  public long dirtyFlags = -1L;

  public FragmentHomeBinding(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
    // Passing INCLUDES makes slots 2 and 3 hold child binding objects, which the private
    // constructor casts directly to their binding types.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 54, INCLUDES, VIEWS_WITH_IDS));
  }

  private FragmentHomeBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, Object[] bindings) {
    // Every cast must match the view or include type at its slot, or construction throws
    // ClassCastException. The argument order follows the superclass constructor, not the slot
    // numbers; for example, slot 3 comes first and slot 2 comes last.
    super(bindingComponent, root, (LayoutHomeVipCountTimeEndBinding) bindings[3], (ShapeableImageView) bindings[25], (CardView) bindings[19], (AppCompatEditText) bindings[16], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[24], (ConstraintLayout) bindings[50], (RecyclerView) bindings[53], (AppCompatTextView) bindings[52], (AppCompatTextView) bindings[22], (AppCompatImageView) bindings[23], (AppCompatTextView) bindings[15], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[7], (ImageView) bindings[8], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[41], (LottieAnimationView) bindings[39], (LottieAnimationView) bindings[40], (AppCompatTextView) bindings[37], (AppCompatTextView) bindings[38], (AppCompatImageView) bindings[49], (AppCompatImageView) bindings[48], (LottieAnimationView) bindings[46], (LottieAnimationView) bindings[47], (LinearLayout) bindings[34], (AppCompatTextView) bindings[45], (AppCompatTextView) bindings[44], (ShapeableImageView) bindings[31], (View) bindings[4], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[18], (ConstraintLayout) bindings[1], (ShapeableImageView) bindings[28], (LayoutHomeVipTimingBinding) bindings[2]);
    ConstraintLayout transViewCopyIcon = (ConstraintLayout) bindings[10];
    AppCompatTextView nextStepButton = (AppCompatTextView) bindings[51];
    ConstraintLayout plusText = (ConstraintLayout) bindings[35];
    View availableForFree = (View) bindings[36];
    ConstraintLayout documentTipLineFour = (ConstraintLayout) bindings[42];
    View documentTipLineThree = (View) bindings[43];
    AppCompatImageView editInputClear = (AppCompatImageView) bindings[5];
    ConstraintLayout editInputContainer = (ConstraintLayout) bindings[6];
    TextView useButton = (TextView) bindings[27];
    TextView useHelper = (TextView) bindings[26];
    AppCompatTextView Introduce = (AppCompatTextView) bindings[20];
    TextView myModels = (TextView) bindings[33];
    TextView speedView = (TextView) bindings[32];
    TextView gearsButtonPlus = (TextView) bindings[30];
    TextView speedGears = (TextView) bindings[29];
    // setContainedBinding links each child to this binding, so the child's rebind requests go
    // through this one and a single pass here also covers the children.
    this.setContainedBinding(this.stateHolder);
    // Clears the tags these two views carried for mapBindings once their slots have been filled.
    this.detailLayout.setTag(null);
    this.overlay.setTag(null);
    this.setContainedBinding(this.headerBar);
    // Attaches this binding to the root view. invalidateAll then marks this binding and both
    // children dirty.
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Sets the full-refresh bit 0x4 and replaces any child bits 0x1 or 0x2 set earlier;
      // executeBindings clears all of them anyway.
      dirtyFlags = 0x4L;
    }
    // The children are invalidated too, so a full refresh reaches headerBar and stateHolder before
    // the single requestRebind call.
    this.headerBar.invalidateAll();
    this.stateHolder.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Even when this binding's own flags are clear, pending work in either child still counts as
    // pending for the whole home binding.
    if (this.headerBar.hasPendingBindings()) {
        return true;
    }
    if (this.stateHolder.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, @Nullable final Object variable)  {
    // Reports every variableId as set and stores nothing, so no variable ever changes the views.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Local field 0 is the LayoutHomeVipCountTimeEndBinding child and field 1 is the LayoutHomeVipTimingBinding
    // child. Any other id is ignored.
    switch (localFieldId) {
      case 0 :
        // Example: if the count-time-end child reports field 0, bit 0x1 is set and true is
        // returned; any other fieldId returns false and nothing is marked.
        return onChangeSecondary((LayoutHomeVipCountTimeEndBinding) object, fieldId);
      case 1 :
        LayoutHomeVipTimingBinding homeVipTimingBinding = (LayoutHomeVipTimingBinding) object;
        return onChangePrimary(fieldId);
    }
    return false;
  }

  /**
   * Only fieldId 0 counts. It sets bit 0x1 under the lock and returns true, which tells the data
   * binding framework a rebind is needed; any other id returns false.
   */
  private boolean onChangeSecondary(final LayoutHomeVipCountTimeEndBinding Secondary, final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Field id 0 sets bit 0x2, which is the LayoutHomeVipTimingBinding child's bit.
   */
  public final boolean onChangePrimary(final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
    // Forwarding the owner makes both children observe under the same lifecycle as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    this.headerBar.setLifecycleOwner(lifecycleOwner);
    this.stateHolder.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clears bits 0x1, 0x2 and 0x4 together; this binding writes no view values of its own.
      this.dirtyFlags = 0;
    }
    // executeBindingsOn runs each child's pending bindings, headerBar first and then stateHolder,
    // so the included views update in the same pass.
    executeBindingsOn(this.headerBar);
    executeBindingsOn(this.stateHolder);
  }
}
