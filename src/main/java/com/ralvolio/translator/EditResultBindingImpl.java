/*
 * Finds the edit-result screen's views once through mapBindings and hands seven of them to
 * EditResultBinding. With no variables or observable fields, its dirty flag only records whether
 * the rebind asked for at construction has run. The constructor sets it to 1, executeBindings
 * clears it to 0, and hasPendingBindings reports true in between.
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

public final class EditResultBindingImpl extends EditResultBinding {
    /**
     * Each id maps to a slot from 1 to 9 in the array mapBindings fills; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds -1 before the constructor runs invalidateAll, then 1 until executeBindings runs, then
     * 0.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(2131297786, 1);
        sViewsWithIds.put(2131297514, 2);
        sViewsWithIds.put(com.tools.pay.huawei.R.id.back, 3);
        sViewsWithIds.put(2131297224, 4);
        sViewsWithIds.put(2131297684, 5);
        sViewsWithIds.put(2131297700, 6);
        sViewsWithIds.put(2131296949, 7);
        sViewsWithIds.put(2131296925, 8);
        sViewsWithIds.put(2131296934, 9);
    }

    public EditResultBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // Ten slots: the root plus the nine registered ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private EditResultBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The super arguments come in EditResultBinding's parameter order, so slot 3 becomes
        // backButton, slots 8, 9 and 7 the copy, full-screen and share buttons, slots 5 and 6 the
        // source and target texts, and slot 1 insetsView.
        super(dataBindingComponent, view, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (View) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}
