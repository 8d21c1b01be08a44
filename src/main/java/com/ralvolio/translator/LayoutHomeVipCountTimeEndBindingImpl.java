/*
 * Data binding for a layout whose root is a ConstraintLayout. The constructor maps the tree into a
 * two-slot array, passes the root to the superclass and schedules a first pass. With no variables
 * to bind, executeBindings just clears dirtyFlags, which the three state methods guard with the
 * instance lock.
 */
package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class LayoutHomeVipCountTimeEndBindingImpl extends LayoutHomeVipCountTimeEndBinding {

    @Nullable
    public static final SparseIntArray includedViewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        includedViewIds.put(2131297740, 1);
    }

    public LayoutHomeVipCountTimeEndBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // Two slots: index 0 receives the root view and index 1 the single view keyed in
        // includedViewIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, includedViewIds));
    }

    private LayoutHomeVipCountTimeEndBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ConstraintLayout) bindings[0]);

        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long l = this.dirtyFlags;
            return l != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the rebind request never runs while holding this
        // instance's monitor.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int variableId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
