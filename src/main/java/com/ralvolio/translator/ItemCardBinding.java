/*
 * Binds a fixed card layout that has no variables. mapBindings fills a 20-slot array from
 * VIEW_ID_MAP, and the private constructor casts those slots into ViewPagerLayoutBinding's fields.
 * The only binding state is dirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class ItemCardBinding extends ViewPagerLayoutBinding {
  @Nullable
  public static final SparseIntArray VIEW_ID_MAP;

  /**
   * Starting at -1 keeps the binding pending until the first executeBindings pass.
   */
  public long dirtyFlags = -1L;

  static {
    // Ids map to slots 1 through 19. Slot 0 holds the root ConstraintLayout, which is why
    // mapBindings is asked for 20 entries.
    VIEW_ID_MAP = new SparseIntArray();
    ItemCardBinding.VIEW_ID_MAP.put(R.id.picCount, 1);
    ItemCardBinding.VIEW_ID_MAP.put(R.id.picTitle, 2);
    ItemCardBinding.VIEW_ID_MAP.put(R.id.picPrice, 3);
    ItemCardBinding.VIEW_ID_MAP.put(R.id.pic, 4);
    ItemCardBinding.VIEW_ID_MAP.put(R.id.mask, 5);
    ItemCardBinding.VIEW_ID_MAP.put(R.id.title, 6);
    ItemCardBinding.VIEW_ID_MAP.put(R.id.switch_button, 7);
    ItemCardBinding.VIEW_ID_MAP.put(R.id.switch_text, 8);
    ItemCardBinding.VIEW_ID_MAP.put(R.id.card_view_container, 9);
    ItemCardBinding.VIEW_ID_MAP.put(R.id.card_view_container2, 10);
    ItemCardBinding.VIEW_ID_MAP.put(R.id.card_view, 11);
    ItemCardBinding.VIEW_ID_MAP.put(R.id.card_view_logo, 12);
    ItemCardBinding.VIEW_ID_MAP.put(R.id.card1, 13);
    ItemCardBinding.VIEW_ID_MAP.put(R.id.card2, 14);
    ItemCardBinding.VIEW_ID_MAP.put(R.id.logoFloatUp, 15);
    ItemCardBinding.VIEW_ID_MAP.put(R.id.logoSmallDown, 16);
    ItemCardBinding.VIEW_ID_MAP.put(R.id.logoIcon, 17);
    ItemCardBinding.VIEW_ID_MAP.put(R.id.verificationCode, 18);
    ItemCardBinding.VIEW_ID_MAP.put(R.id.cardbackground, 19);
  }

  public ItemCardBinding(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
    // For example, the view with R.id.picCount lands in bindings[1] and is later cast to
    // ConstraintLayout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, VIEW_ID_MAP));
  }

  private ItemCardBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, Object[] bindings) {
    // Each cast must match the view type at its slot, or construction fails with
    // ClassCastException. The argument order follows the superclass constructor, not the slot
    // numbers; for example, slot 9 comes first.
    super(bindingComponent, root, (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[11], (AppCompatImageView) bindings[10], (ConstraintLayout) bindings[12], (CardView) bindings[8], (AppCompatImageView) bindings[19], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[16], (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (ViewPager2) bindings[4]);
    ConstraintLayout expressionButtonLong = (ConstraintLayout) bindings[7];
    AppCompatImageView buttonDown = (AppCompatImageView) bindings[13];
    AppCompatTextView recyclerView = (AppCompatTextView) bindings[14];
    AppCompatTextView resultText = (AppCompatTextView) bindings[17];
    View line = (View) bindings[6];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tags the root with this binding, then invalidateAll schedules the first rebind.
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit used; hasPendingBindings stays true until executeBindings resets it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, @Nullable final Object variable)  {
    // Reports every variable id as set without storing it, so no variable affects the card.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Always returns false, so field changes never mark this binding dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Only resets the flags; no view values are set.
      this.dirtyFlags = 0;
    }
  }
}
