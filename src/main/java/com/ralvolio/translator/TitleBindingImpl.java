/*
 * Data binding for a layout whose FrameLayout root holds three AppCompatTextViews, which are
 * passed to the TextViewsBinding superclass. The public constructor maps four view slots by id,
 * and the private one hands out the text views, clears the root's tag, tags the root and marks the
 * binding dirty. The layout binds no variables, so executeBindings only resets the dirty flag, and
 * setVariable and onFieldChange do nothing.
 */
package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TitleBindingImpl extends TextViewsBinding {

   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts at -1, so every bit reads dirty until invalidateAll sets it to 1 during construction.
    */
   public long dirtyFlags = -1L;

   static {
      // Ids map to slots 1, 2 and 3, which leaves slot 0 for the root FrameLayout that the private
      // constructor reads.
      sViewsWithIds.put(2131297631, 1);
      sViewsWithIds.put(2131297593, 2);
      sViewsWithIds.put(2131297584, 3);
   }

   public TitleBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
      this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
   }

   private TitleBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
      // Slots go to the superclass in reverse order, 3, 2 then 1, so this order must match the
      // text-view parameters of the super constructor.
      super(bindingComponent, root, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
      ((FrameLayout) bindings[0]).setTag(null);
      // The root's tag is cleared first, so the only tag left on it is the one setRootTag sets.
      setRootTag(root);
      // Marks the binding dirty and requests a rebind, so hasPendingBindings stays true until
      // executeBindings runs.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      // With nothing to bind, clearing the flag under the lock is the whole update.
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      // The flag is read under the same lock that invalidateAll and executeBindings use when they
      // write it.
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // There are no observed fields, so no field change ever triggers a rebind.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      // Every variable id is reported as accepted, though nothing is stored.
      return true;
   }
}
