/*
 * Finds the confirmation dialog's two option views once through mapBindings and keeps them as
 * public fields for the caller. The dirty flags follow a fixed cycle: the constructor sets them to
 * 1 and requests a rebind, executeBindings clears them to 0, and hasPendingBindings is true while
 * they are nonzero.
 */
package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for dialog_logout_layout, which has no variables: the two options of the
 * confirmation dialog.
 */
public final class DialogLogoutLayoutBinding extends ViewDataBinding {

    /**
     * first_option goes to slot 1 and second_option to slot 2; swapping the numbers swaps which
     * field holds which view, with no error since both are text views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_option, 1);
        sViewsWithIds.put(R.id.second_option, 2);
    }

    @NonNull
    public final AppCompatTextView firstOption;
    @NonNull
    public final AppCompatTextView secondOption;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the one bit.
     */
    public long mDirtyFlags = -1L;

    public DialogLogoutLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 3 slots: the root at 0, then the views this layout gives ids.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogLogoutLayoutBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Zero observable fields are registered, so only invalidateAll starts a rebind.
        super(bindingComponent, root, 0);
        this.firstOption = (AppCompatTextView) bindings[1];
        this.secondOption = (AppCompatTextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root view for later lookup from that view.
        setRootTag(root);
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
        // The layout declares no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no change triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
