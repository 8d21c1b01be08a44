/*
 * Binds a fixed phone-input layout that has no variables or observed fields. The public
 * constructor has mapBindings gather the root's views into a 15-slot array, and the private one
 * casts those slots into PhoneInputBinding's view fields. The only binding work is the dirtyFlags
 * cycle: invalidateAll sets the flag, requestRebind schedules executeBindings, and executeBindings
 * clears it.
 */
package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FragInputPhoneLayoutBinding extends PhoneInputBinding {
  @Nullable
  public static final SparseIntArray VIEW_ID_MAP;

  /**
   * Starts at -1, with all bits set, so hasPendingBindings reports true even before the
   * constructor's invalidateAll runs.
   */
  public long dirtyFlags = -1L;

  static {
    VIEW_ID_MAP = new SparseIntArray();
    FragInputPhoneLayoutBinding.VIEW_ID_MAP.put(R.id.targetLanguageSpinner, 1);
    FragInputPhoneLayoutBinding.VIEW_ID_MAP.put(R.id.logList, 2);
    FragInputPhoneLayoutBinding.VIEW_ID_MAP.put(R.id.clearLathIcon, 3);
    FragInputPhoneLayoutBinding.VIEW_ID_MAP.put(com.tools.pay.huawei.R.id.close, 4);
    FragInputPhoneLayoutBinding.VIEW_ID_MAP.put(R.id.separatorLine, 5);
    FragInputPhoneLayoutBinding.VIEW_ID_MAP.put(R.id.sourceLanguageSpinner, 6);
    FragInputPhoneLayoutBinding.VIEW_ID_MAP.put(R.id.logsHolder, 7);
    FragInputPhoneLayoutBinding.VIEW_ID_MAP.put(R.id.dualSwitchAccentColor, 8);
    FragInputPhoneLayoutBinding.VIEW_ID_MAP.put(R.id.dualDisplayMode, 9);
    FragInputPhoneLayoutBinding.VIEW_ID_MAP.put(R.id.streamingSwitchAccentColor, 10);
    FragInputPhoneLayoutBinding.VIEW_ID_MAP.put(R.id.clear, 11);
    FragInputPhoneLayoutBinding.VIEW_ID_MAP.put(R.id.copy, 12);
    FragInputPhoneLayoutBinding.VIEW_ID_MAP.put(R.id.copyIcon, 13);
    FragInputPhoneLayoutBinding.VIEW_ID_MAP.put(R.id.copyText, 14);
  }

  public FragInputPhoneLayoutBinding(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
    // mapBindings walks the view tree under root and stores each view whose id is in VIEW_ID_MAP
    // at its mapped index. For example, the view with R.id.copy ends up in bindings[12].
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, VIEW_ID_MAP));
  }

  /**
   * Each cast must match the view type in the layout, or construction fails with
   * ClassCastException. The phone page's views go to PhoneInputBinding.
   */
  private FragInputPhoneLayoutBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageView) bindings[4], (AppCompatEditText) bindings[8],
        (AppCompatImageView) bindings[9], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[11],
        (FrameLayout) bindings[13], (AppCompatTextView) bindings[14]);
    AppCompatTextView clear = (AppCompatTextView) bindings[11];
    AppCompatTextView copy = (AppCompatTextView) bindings[12];
    ConstraintLayout clearLathIcon = (ConstraintLayout) bindings[3];
    AppCompatImageView close = (AppCompatImageView) bindings[4];
    AppCompatEditText copyIcon = (AppCompatEditText) bindings[8];
    FrameLayout copyText = (FrameLayout) bindings[13];
    AppCompatImageView copy2 = (AppCompatImageView) bindings[9];
    LinearLayout dualDisplayMode = (LinearLayout) bindings[7];
    LinearLayout dualSwitchAccentColor = (LinearLayout) bindings[2];
    CheckBox streamingSwitchAccentColor = (CheckBox) bindings[10];
    AppCompatTextView separatorLine = (AppCompatTextView) bindings[14];
    AppCompatTextView sourceLanguageSpinner = (AppCompatTextView) bindings[6];
    AppCompatTextView streamingTranslationSwitch = (AppCompatTextView) bindings[5];
    View targetLanguageSpinner = (View) bindings[1];
    ((FrameLayout) bindings[0]).setTag(null);
    // Attaches this binding to the root view. invalidateAll then marks it dirty, so a first rebind
    // is scheduled.
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // The lock guards dirtyFlags, which executeBindings also writes under the same monitor.
    synchronized(this) {
      // Uses a plain assignment rather than an OR, because 0x1 is the only bit this binding uses.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Only this binding's own flags are checked, since it holds no child bindings.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, @Nullable final Object variable)  {
    // Reports every variableId as set and stores nothing, so no variable ever changes a view.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Never marks anything dirty, so field changes never trigger a rebind here.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Only resets the flags; no view property is written in this pass.
      this.dirtyFlags = 0;
    }
  }
}
