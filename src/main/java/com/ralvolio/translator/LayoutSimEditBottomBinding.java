package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for layout_sim_edit_bottom, which has no variables: the swap, start and stop
 * controls under the simultaneous translation list. It is built from the array of root views
 * that an include of this layout adds to its parent; here that array holds one view.
 */
public final class LayoutSimEditBottomBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swap_view, 1);
        sViewsWithIds.put(R.id.start_view, 2);
        sViewsWithIds.put(R.id.stop_view, 3);
    }

    @NonNull
    public final AppCompatImageView swapView;
    @NonNull
    public final AppCompatTextView startView;
    @NonNull
    public final AppCompatTextView stopView;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the one bit.
     */
    public long mDirtyFlags = -1L;

    public LayoutSimEditBottomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // 4 slots: the root at 0, then the views this layout gives ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutSimEditBottomBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0);
        this.swapView = (AppCompatImageView) bindings[1];
        this.startView = (AppCompatTextView) bindings[2];
        this.stopView = (AppCompatTextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
