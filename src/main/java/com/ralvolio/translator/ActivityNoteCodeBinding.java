package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for activity_note_code, which has no variables: the content that slides in and
 * out, holding the container for the login navigation host.
 */
public final class ActivityNoteCodeBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 1);
        sViewsWithIds.put(R.id.nav_host_fragment, 2);
    }

    @NonNull
    public final LinearLayout contentView;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the one bit.
     */
    public long mDirtyFlags = -1L;

    public ActivityNoteCodeBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 3 slots: the root at 0, then the views this layout gives ids.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityNoteCodeBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // nav_host_fragment is looked up but not kept.
        super(bindingComponent, root, 0);
        this.contentView = (LinearLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
