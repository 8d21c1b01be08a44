/*
 * Concrete data binding for a screen layout. At construction it maps the inflated view tree into
 * an array indexed by the numbers in VIEW_IDS, casts each entry to its view type for the parent
 * constructor, then marks everything dirty and requests a rebind. The layout binds no variables,
 * so executeBindings only clears the dirty flag, and hasPendingBindings stays true until that pass
 * has run.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class LayoutBinding3 extends AboutUsBinding {

    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 holds the root and has no
     * entry here, and the highest slot, 15, fits the array size of 16 passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {

        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.content, 1);
        VIEW_IDS.put(com.tools.pay.huawei.R.id.back, 2);
        VIEW_IDS.put(R.id.content_title, 3);
        VIEW_IDS.put(R.id.banner_image, 4);
        VIEW_IDS.put(R.id.text_item_2_title, 5);
        VIEW_IDS.put(R.id.text_item_3, 6);
        VIEW_IDS.put(R.id.sever_btn, 7);
        VIEW_IDS.put(R.id.text_item_1, 8);
        VIEW_IDS.put(R.id.text_item_1_2, 9);
        VIEW_IDS.put(R.id.text_item_1_1, 10);
        VIEW_IDS.put(R.id.text_item_2_1, 11);
        VIEW_IDS.put(R.id.text_item_2, 12);
        VIEW_IDS.put(R.id.privacy_btn, 13);
        VIEW_IDS.put(R.id.top, 14);
        VIEW_IDS.put(R.id.title, 15);
    }

    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true before the first
     * executeBindings. invalidateAll later sets it to 1, and executeBindings sets it back to 0.
     */
    public long mDirtyFlags = -1L;

    public LayoutBinding3(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, VIEW_IDS));
    }

    private LayoutBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatImageView) bindings[2], (TextView) bindings[15],
                (ConstraintLayout) bindings[1],
                (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[5], (View) bindings[12]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding, so the binding can later be found again from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object component) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
