/*
 * Data binding for a layout whose FrameLayout root holds two text views with the ids cancel and
 * close. It binds no variables, so executing the bindings only clears the dirty flag that
 * invalidateAll sets.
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

public final class CancelCloseBinding extends BaseBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long pendingFlags;

    static {
        sViewsWithIds.put(com.tools.pay.huawei.R.id.cancel, 1);
        sViewsWithIds.put(com.tools.pay.huawei.R.id.close, 2);
    }

    public CancelCloseBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        super(component, view);
        // -1 marks every bit dirty until invalidateAll narrows the flags to 1 below.
        this.pendingFlags = -1L;

        // Three slots: index 0 is the root FrameLayout, 1 the cancel view, 2 the close view.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds);
        AppCompatTextView cancelView = (AppCompatTextView) bindings[1];
        AppCompatTextView closeView = (AppCompatTextView) bindings[2];
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only marks the binding clean.
            this.pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }

        // requestRebind schedules executeBindings, which resets pendingFlags from 1 to 0.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as handled without storing it.
        return true;
    }
}
