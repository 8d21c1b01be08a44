package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of voice_speech_trans_empty_view, the empty-list hint of the voice screen: an image and
 * a text (textView) in a FrameLayout.
 */
public final class TextPairDataBinding extends ViewDataBinding {

   public final AppCompatTextView textView;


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
      // Maps three view slots from the roots: the root, its image and (through sViewsWithIds) the
      // text.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
   }

   private TextPairDataBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
      // Only root[0] reaches the base; slot 0 is the root FrameLayout and slot 2 the text.
      super(bindingComponent, root[0], 0);
      this.textView = (AppCompatTextView) bindings[2];
      ((FrameLayout) bindings[0]).setTag(null);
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
