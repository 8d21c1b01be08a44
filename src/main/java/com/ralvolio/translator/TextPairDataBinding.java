package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TextPairDataBinding extends BindingBase {

   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * All bits set at start, so bindings count as pending until the first executeBindings clears
    * them.
    */
   public long dirtyFlags = -1L;

   static {
      sViewsWithIds.put(2131297604, 2);
   }

   public TextPairDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
      // Maps three view slots from the roots; sViewsWithIds gives the slot for the single view
      // with an id.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
   }

   private TextPairDataBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
      // Only root[0] reaches the base, and slots 2 and 0 become the two text views, so slot order
      // matters.
      super(bindingComponent, root[0], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[0]);
      ((FrameLayout) bindings[1]).setTag(null);
      this.textView.setTag(null);
      setRootTag(root);
      // Marks the binding dirty and schedules a rebind so the first frame is bound.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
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
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      // Accepts every variable id and reports it handled, though nothing is stored.
      return true;
   }
}
