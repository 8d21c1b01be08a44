/*
 * Data-binding class for a layout with two slots: the root ConstraintLayout and one mapped id.
 * Neither slot is handed to BaseBinding. Its only state is a dirty bit: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and setVariable accepts every variable without
 * storing it.
 */
package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class SingleViewBinding extends BaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297385, 1);
    }

    /**
     * All bits start set, so the binding counts as pending until its first rebind.
     */
    public long mDirtyFlags = -1L;

    public SingleViewBinding(
            @NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 2 sizes the bindings array: slot 0 is the root view and slot 1 is the single id in
        // sViewsWithIds.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SingleViewBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // After this call hasPendingBindings returns true until executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
