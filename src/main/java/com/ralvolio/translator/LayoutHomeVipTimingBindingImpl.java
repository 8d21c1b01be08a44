/*
 * Data-binding implementation for a layout of eleven views: a ConstraintLayout root plus image and
 * text views. A static table maps view IDs to slots in the array that ViewDataBinding.mapBindings
 * fills. The public constructor builds that array once and hands it to the private one, which
 * reads each view by slot. mDirtyFlags records whether a rebind is pending, always under the
 * instance lock: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class LayoutHomeVipTimingBindingImpl
    extends LayoutHomeVipTimingBinding
{
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Any nonzero value means a rebind is pending; it starts nonzero and invalidateAll resets it to
   * 1.
   */
  public long mDirtyFlags = -1L;

  /**
   * Each entry pairs a view ID with its slot in the bindings array; the slots run 1 to 10, and the
   * constructor reads slot 0 as the root ConstraintLayout.
   */
  static
  {
    sViewsWithIds.put(2131296814, 1);
    sViewsWithIds.put(2131296822, 2);
    sViewsWithIds.put(2131296821, 3);
    sViewsWithIds.put(2131296816, 4);
    sViewsWithIds.put(2131297498, 5);
    sViewsWithIds.put(2131296818, 6);
    sViewsWithIds.put(2131297499, 7);
    sViewsWithIds.put(2131296819, 8);
    sViewsWithIds.put(2131297500, 9);
    sViewsWithIds.put(2131296817, 10);
  }

  public LayoutHomeVipTimingBindingImpl(@NonNull View paramView, @Nullable DataBindingComponent paramDataBindingComponent)
  {
    // Eleven slots cover the root in slot 0 plus the ten mapped IDs.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 11, null, sViewsWithIds));
  }

  // Bindings are mapped once and handed in here, since the super call has to come first
  private LayoutHomeVipTimingBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView, Object[] arrayOfObject)
  {
    super(paramDataBindingComponent, paramView, (ConstraintLayout)arrayOfObject[0]);
    AppCompatTextView localAppCompatTextView1 = (AppCompatTextView)arrayOfObject[3];
    AppCompatTextView localAppCompatTextView2 = (AppCompatTextView)arrayOfObject[2];
    AppCompatImageView localAppCompatImageView1 = (AppCompatImageView)arrayOfObject[1];
    ConstraintLayout localConstraintLayout = (ConstraintLayout)arrayOfObject[0];
    AppCompatTextView localAppCompatTextView3 = (AppCompatTextView)arrayOfObject[4];
    AppCompatTextView localAppCompatTextView4 = (AppCompatTextView)arrayOfObject[10];
    AppCompatTextView localAppCompatTextView5 = (AppCompatTextView)arrayOfObject[6];
    AppCompatTextView localAppCompatTextView6 = (AppCompatTextView)arrayOfObject[8];
    AppCompatImageView localAppCompatImageView2 = (AppCompatImageView)arrayOfObject[5];
    AppCompatImageView localAppCompatImageView3 = (AppCompatImageView)arrayOfObject[7];
    AppCompatImageView localAppCompatImageView4 = (AppCompatImageView)arrayOfObject[9];
    // The root's tag is cleared first, then setRootTag links the view to this binding.
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    // Marks the binding dirty and schedules the first rebind, so a fresh binding reports pending
    // work.
    invalidateAll();
  }

  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      // No expressions are bound, so executing only clears the pending flag.
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L)
        return true;
      return false;
    }
  }

  @Override
  public final boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    // Reports every variable ID as accepted without storing the value.
    return true;
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }
}
