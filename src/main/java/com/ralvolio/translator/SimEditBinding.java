/*
 * Data-binding class for a layout with thirty binding slots, one of which holds an included
 * LayoutSimEditBottomBinding, kept as controlPanel. The static tables tell mapBindings which slot
 * each view fills, and the private constructor casts those slots into the base-class fields. The
 * class declares no variables of its own. Its dirty flags only record invalidation and change
 * notices from controlPanel, and executeBindings clears them and runs controlPanel's pending
 * bindings.
 */
package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvolio.translator.widget.WaveLineView;

public final class SimEditBinding extends SimEditBindingBase {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // 30 is the total number of binding slots. It must match the count passed to mapBindings in
    // the public constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(30);
    // Slot 1 is the parent view of the include, cast to ConstraintLayout below, and slot 2
    // receives the included binding, cast to LayoutSimEditBottomBinding.
    sIncludes.setIncludes(1, 
            new String[] {"layout_sim_edit_bottom"},
            new int[] {2},
            new int[] {2131493070});
    // Assigns each id to a fixed slot from 3 to 29, after the root (0), the include parent (1) and
    // the include (2). Changing a slot here needs the matching cast in the constructor changed
    // too.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.tools.pay.huawei.R.id.recycler_view, 3);
    sViewsWithIds.put(2131297410, 4);
    sViewsWithIds.put(2131297786, 5);
    sViewsWithIds.put(2131297514, 6);
    sViewsWithIds.put(com.tools.pay.huawei.R.id.back, 7);
    sViewsWithIds.put(2131297686, 8);
    sViewsWithIds.put(2131297366, 9);
    sViewsWithIds.put(2131296957, 10);
    sViewsWithIds.put(2131297698, 11);
    sViewsWithIds.put(2131297224, 12);
    sViewsWithIds.put(2131296514, 13);
    sViewsWithIds.put(com.google.android.material.R.id.barrier, 14);
    sViewsWithIds.put(2131297777, 15);
    sViewsWithIds.put(2131297780, 16);
    sViewsWithIds.put(2131297692, 17);
    sViewsWithIds.put(2131297778, 18);
    sViewsWithIds.put(2131297619, 19);
    sViewsWithIds.put(2131297618, 20);
    sViewsWithIds.put(2131297365, 21);
    sViewsWithIds.put(2131297367, 22);
    sViewsWithIds.put(2131297369, 23);
    sViewsWithIds.put(2131297368, 24);
    sViewsWithIds.put(2131297048, 25);
    sViewsWithIds.put(2131297041, 26);
    sViewsWithIds.put(2131297691, 27);
    sViewsWithIds.put(2131297049, 28);
    sViewsWithIds.put(2131296741, 29);
  }

  public SimEditBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings walks the root view and fills a 30-element Object array, which the private
    // constructor then unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }
  private SimEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (AppCompatImageView) bindings[7]
      , (AppCompatTextView) bindings[13]
      , (Group) bindings[29]
      , (LayoutSimEditBottomBinding) bindings[2]
      , (AppCompatImageView) bindings[10]
      , (LottieAnimationView) bindings[25]
      , (WaveLineView) bindings[28]
      , (RecyclerView) bindings[3]
      , (ConstraintLayout) bindings[22]
      , (AppCompatTextView) bindings[24]
      , (Group) bindings[4]
      , (AppCompatTextView) bindings[20]
      , (AppCompatTextView) bindings[19]
      , (AppCompatTextView) bindings[8]
      , (TextView) bindings[17]
      , (AppCompatTextView) bindings[11]
      , (ConstraintLayout) bindings[1]
      , (AppCompatTextView) bindings[15]
      , (View) bindings[5]
      );
    // Registers controlPanel as part of this binding, so that its changes can be reported back
    // through onFieldChange.
    setContainedBinding(this.controlPanel);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.statusPanel.setTag(null);
    // Stores this binding on the root view so that it can be looked up from that view later.
    setRootTag(root);
    // Marks everything dirty and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 replaces the initial all-ones value instead of adding to it. The included
        // binding is invalidated separately on the next line.
        mDirtyFlags = 0x2L;
    }
    controlPanel.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Bindings are pending if this object has any dirty bit set, or otherwise if controlPanel
        // still has its own pending bindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (controlPanel.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the same owner so that the included binding observes the same lifecycle as this
    // one.
    controlPanel.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only localFieldId 0 is handled, and its object is treated as controlPanel. Any other id
    // returns false and leaves the flags untouched.
    switch (localFieldId) {
        case 0 :
            return onChangeControlPanel((LayoutSimEditBottomBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeControlPanel(LayoutSimEditBottomBinding ControlPanel, int fieldId) {
    // 0 is BR._all
    if (fieldId == 0) {
      // Bit 0x1 marks a change inside controlPanel. Returning true tells the caller that a rebind
      // is needed.
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // The flags are cleared before the include executes, so a change that arrives during
        // execution sets fresh bits for the next pass.
        mDirtyFlags = 0;
    }
    executeBindingsOn(controlPanel);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
