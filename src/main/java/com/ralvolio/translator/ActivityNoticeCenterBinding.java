/*
 * Binds a layout's views to a ListBinding. mapBindings puts each view whose ID appears in
 * viewIdMap into its slot, and five of those slots are passed up to the superclass by type. With
 * no bound variables, pendingFlags serves only as a dirty bit that invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads, always under the instance lock.
 */
package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNoticeCenterBinding extends ListBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * -1 sets every bit, so the binding counts as pending before it is first executed.
     */
    public long pendingFlags = -1L;

    static {
        viewIdMap.put(2131297786, 1);
        viewIdMap.put(2131297514, 2);
        viewIdMap.put(com.tools.pay.huawei.R.id.back, 3);
        viewIdMap.put(2131297291, 4);
        viewIdMap.put(2131297324, 5);
        viewIdMap.put(2131296497, 6);
        viewIdMap.put(2131296928, 7);
        viewIdMap.put(2131297609, 8);
        viewIdMap.put(2131296500, 9);
        viewIdMap.put(2131296937, 10);
        viewIdMap.put(2131297646, 11);
    }

    public ActivityNoticeCenterBinding(@NonNull final View view, @Nullable final DataBindingComponent component) {
        // 12 slots cover indexes 0 to 11: the root view at 0 and the eleven entries of viewIdMap.
        this(component, view, mapBindings(component, view, 12, null, viewIdMap));
    }

    private ActivityNoticeCenterBinding(final DataBindingComponent component, final View view, final Object[] objArr) {
        // Slots 3, 6, 9, 4 and 5 must hold views of the cast types, or construction fails with
        // ClassCastException.
        super(component, view, (AppCompatImageView) objArr[3], (ConstraintLayout) objArr[6], (ConstraintLayout) objArr[9], (SmartRefreshLayout) objArr[4], (RecyclerView) objArr[5]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        // The flag is raised before requestRebind, so the scheduled pass sees pending work instead
        // of skipping it.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        // Returns true for any variable id, even though the layout defines no variables.
        return true;
    }
}
