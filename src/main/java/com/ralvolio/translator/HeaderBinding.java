/*
 * Binds a header layout's views for data binding. The constructor finds the views through the
 * static id table, hands them to the base class, and schedules a first rebind. The class has no
 * variables, so a single dirty flag only tracks whether a rebind is pending: invalidateAll sets it
 * and executeBindings clears it.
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

public final class HeaderBinding extends HeaderRowBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts nonzero, so hasPendingBindings reports true even before the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(2131297786, 1);
        viewIds.put(2131297514, 2);
        viewIds.put(com.tools.pay.huawei.R.id.back, 3);
        viewIds.put(2131297224, 4);
        viewIds.put(2131297693, 5);
        viewIds.put(2131297633, 6);
    }

    public HeaderBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // The 7 is the array size: the root plus the six table entries.
        this(root, component, ViewDataBinding.mapBindings(component, root, 7, null, viewIds));
    }

    private HeaderBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[5], (View) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
