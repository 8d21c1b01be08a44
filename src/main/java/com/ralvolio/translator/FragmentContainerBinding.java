/*
 * Data binding for a layout whose root is a ConstraintLayout, with no variables to bind. A long
 * flag tracks pending work: it starts nonzero, invalidateAll sets it to 1 and requests a rebind,
 * and executeBindings resets it to 0; hasPendingBindings reads only that flag.
 */
package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FragmentContainerBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1 so the binding counts as pending before its first execute.
     */
    public long pendingBindings = -1;

    static {
        viewIdMap.put(2131296441, 1);
    }

    public FragmentContainerBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills an array of two slots from the view tree, using viewIdMap to place
        // ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIdMap));
    }

    private FragmentContainerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingBindings = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (this.pendingBindings != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingBindings = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        // Returns true for every variable id and stores nothing.
        return true;
    }
}
