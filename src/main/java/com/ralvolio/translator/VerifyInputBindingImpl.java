/*
 * Finds the code page's views once by id through the view-id table and hands five of them to
 * VerifyInputBinding. The layout declares no variables, so a dirty flag is its only binding state:
 * construction marks it dirty and schedules a rebind, and executeBindings only clears it.
 */
package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class VerifyInputBindingImpl extends VerifyInputBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 holds the root layout
     * and is not in the table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, is 1 after invalidateAll and 0 once executeBindings has run;
     * hasPendingBindings counts any non-zero value as pending.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(2131297768, 1);
        sViewsWithIds.put(2131297030, 2);
        sViewsWithIds.put(2131296892, 3);
        sViewsWithIds.put(2131297574, 4);
        sViewsWithIds.put(2131297567, 5);
        sViewsWithIds.put(2131297028, 6);
        sViewsWithIds.put(2131296650, 7);
        sViewsWithIds.put(2131297570, 8);
        sViewsWithIds.put(2131296431, 9);
    }

    public VerifyInputBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // Ten slots: the root plus the nine ids in the table.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private VerifyInputBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 3, 5, 7, 8 and 9 become ivClose, tvPhoneHint, etInputVerify, tvResetGetVerify and
        // btnGetSubmit, in the order VerifyInputBinding's constructor takes them.
        super(dataBindingComponent, view, (ImageView) bindings[3], (TextView) bindings[5], (EditText) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are bound, so no change ever asks for a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}
