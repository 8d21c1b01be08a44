/*
 * Data binding implementation for a layout with a FrameLayout root and two text views, which it
 * passes to the DualTextBinding base. It binds no variables. Its only state is the dirty flag in
 * sdkTitle, which invalidateAll sets and executeBindings clears under the object's lock.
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

public final class DualTextBindingImpl extends DualTextBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131297723, 1);
        // These are array indices 1 and 2; the constructor passes index 2 to the base before index
        // 1.
        viewIdMap.put(2131297722, 2);
    }

    public long sdkTitle = -1L;

    public DualTextBindingImpl(@NonNull View root, @Nullable DataBindingComponent component) {
        // Three entries: the root at index 0 and the two text views.
        this(root, component, ViewDataBinding.mapBindings(component, root, 3, null, viewIdMap));
    }

    private DualTextBindingImpl(View root, DataBindingComponent component, Object[] resultHolder) {
        super(
                component,
                root,
                (AppCompatTextView) resultHolder[2],
                (AppCompatTextView) resultHolder[1]);

        final FrameLayout container = (FrameLayout) resultHolder[0];
        container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            sdkTitle = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind is still pending.
            if (sdkTitle != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            sdkTitle = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Accepts any id and stores nothing.
        return true;
    }
}
