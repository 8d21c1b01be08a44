/*
 * Data-binding class for a layout whose root is a ConstraintLayout. The static id map gives each
 * view id a slot in a 52-entry array, mapBindings fills that array from the view tree, and the
 * private constructor passes chosen slots, cast to text views, linear layouts, image views and a
 * HomeRedLottieView, to GeneratedBinding. Binding state is one pending flag guarded by the
 * object's lock: invalidateAll sets it and requests a rebind, executeBindings clears it without
 * touching any view, and hasPendingBindings reports it. No variables or observable fields are
 * bound.
 */
package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.base.subscribe.widget.HomeRedLottieView;

public final class ContentLayoutBinding extends GeneratedBinding {

  /**
   * Maps view resource ids to slots in the array built by mapBindings. Slots here run from 1 to
   * 51; slot 0 is not in the map, and the constructor reads it as the root ConstraintLayout.
   */
  @Nullable
  public static final SparseIntArray idIndexMap;
  static {
    idIndexMap = new SparseIntArray();
    idIndexMap.put(com.huawei.updatesdk.R.id.content_layout, 1);
    idIndexMap.put(2131296747, 2);
    idIndexMap.put(2131296665, 3);
    idIndexMap.put(2131296672, 4);
    idIndexMap.put(2131296674, 5);
    idIndexMap.put(2131296676, 6);
    idIndexMap.put(2131296677, 7);
    idIndexMap.put(2131296675, 8);
    idIndexMap.put(2131296609, 9);
    idIndexMap.put(2131296610, 10);
    idIndexMap.put(2131297193, 11);
    idIndexMap.put(2131296611, 12);
    idIndexMap.put(2131297194, 13);
    idIndexMap.put(2131297192, 14);
    idIndexMap.put(2131296612, 15);
    idIndexMap.put(2131296608, 16);
    idIndexMap.put(2131296372, 17);
    idIndexMap.put(2131296664, 18);
    idIndexMap.put(2131296556, 19);
    idIndexMap.put(2131296661, 20);
    idIndexMap.put(2131296557, 21);
    idIndexMap.put(2131296654, 22);
    idIndexMap.put(2131296655, 23);
    idIndexMap.put(2131296730, 24);
    idIndexMap.put(2131296667, 25);
    idIndexMap.put(2131296656, 26);
    idIndexMap.put(2131296731, 27);
    idIndexMap.put(2131296668, 28);
    idIndexMap.put(2131296657, 29);
    idIndexMap.put(2131296732, 30);
    idIndexMap.put(2131296669, 31);
    idIndexMap.put(2131296658, 32);
    idIndexMap.put(2131296733, 33);
    idIndexMap.put(2131296670, 34);
    idIndexMap.put(2131296659, 35);
    idIndexMap.put(2131296734, 36);
    idIndexMap.put(2131296671, 37);
    idIndexMap.put(2131296990, 38);
    idIndexMap.put(2131296666, 39);
    idIndexMap.put(2131296662, 40);
    idIndexMap.put(2131296972, 41);
    idIndexMap.put(2131296973, 42);
    idIndexMap.put(2131297836, 43);
    idIndexMap.put(2131296663, 44);
    idIndexMap.put(2131296974, 45);
    idIndexMap.put(2131297837, 46);
    idIndexMap.put(2131297046, 47);
    idIndexMap.put(2131296660, 48);
    idIndexMap.put(2131296746, 49);
    idIndexMap.put(2131296673, 50);
    idIndexMap.put(2131297797, 51);
  }
  /**
   * Dirty flag. It starts at -1, the constructor's invalidateAll sets it to 1, and executeBindings
   * sets it to 0; any nonzero value counts as pending.
   */
  public long pendingBindings = -1L;

  public ContentLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // The count 52 sizes the array to cover slots 0 through 51; a slot number of 52 or more in
    // idIndexMap would need a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 52, null, idIndexMap));
  }
  private ContentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // These casts must follow the parameter order of the GeneratedBinding constructor; a slot
    // holding a view of another type fails here with ClassCastException.
    super(bindingComponent, root, (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[16],
        (HomeRedLottieView) bindings[48], (AppCompatTextView) bindings[20], (LinearLayout) bindings[40],
        (LinearLayout) bindings[44], (LinearLayout) bindings[4], (AppCompatTextView) bindings[5],
        (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7],
        (AppCompatTextView) bindings[14], (AppCompatImageView) bindings[43], (AppCompatImageView) bindings[46],
        (AppCompatImageView) bindings[51]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The root's tag is cleared first, and then the root is tagged for this binding.
    setRootTag(root);
    // Runs last so that a new binding reports pending work until executeBindings runs.
    invalidateAll();
  }

  /**
   * Only clears the flag under the lock; no views are updated because no variables are bound.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      pendingBindings = 0L;
    }
  }

  /**
   * Reads the flag under the same lock that executeBindings and invalidateAll use to write it, so
   * a value written on another thread is seen here.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingBindings != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      pendingBindings = 1L;
    }
    // The rebind is requested after the synchronized block ends, so the lock is not held while the
    // superclass schedules it.
    requestRebind();
  }

  /**
   * Reports no change for any field, since no observable field is tracked.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Accepts any id and ignores the value, so every variable counts as set while nothing is stored.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
