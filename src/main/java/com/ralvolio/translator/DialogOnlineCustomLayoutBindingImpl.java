/*
 * Data binding for a layout rooted in a FrameLayout. The constructor maps the inflated tree into a
 * seven-slot array, hands four typed views to ItemBindingBase and marks everything dirty. With no
 * variables to bind, executeBindings only clears the dirty flag. hasPendingBindings, invalidateAll
 * and executeBindings share dirtyFlags under the instance lock.
 */
package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DialogOnlineCustomLayoutBindingImpl extends ItemBindingBase {

    /**
     * Each key maps to the bindings-array slot that mapBindings fills with the matching view; slot
     * 0 is left for the root.
     */
    @Nullable public static final SparseIntArray includedViewIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so the binding reports pending work even before
     * invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    static {
        includedViewIds.put(com.tools.pay.R.id.title, 1);

        includedViewIds.put(com.tools.pay.R.id.info, 2);

        includedViewIds.put(2131296640, 3);
        includedViewIds.put(2131297668, 4);
        includedViewIds.put(2131297678, 5);
        includedViewIds.put(2131296924, 6);
    }

    public DialogOnlineCustomLayoutBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, includedViewIds));
    }

    private DialogOnlineCustomLayoutBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots 3 to 6 go to the superclass; the casts throw ClassCastException if the layout
        // holds other view types there.
        super(component, root, (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5]);

        ((FrameLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
