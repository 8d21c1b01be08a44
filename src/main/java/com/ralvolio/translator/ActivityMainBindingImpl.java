/*
 * Data-binding implementation for a layout with 19 binding slots. The static table maps view ids
 * to slots. The public constructor has mapBindings fill an array from the root view. The private
 * constructor casts those entries into the typed fields of ActivityMainBinding. All state is one
 * dirty bit in mDirtyFlags: invalidateAll sets it, executeBindings clears it without writing to
 * any view, and hasPendingBindings reports whether it is set.
 */
package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers are indexes into the array that mapBindings returns. Each id here must be
        // distinct, because SparseIntArray.put replaces the slot for a repeated key, and each slot
        // must be below 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297067, 1);
        sViewsWithIds.put(2131297052, 2);
        sViewsWithIds.put(2131297060, 3);
        sViewsWithIds.put(2131297056, 4);
        sViewsWithIds.put(2131297065, 5);
        sViewsWithIds.put(2131297058, 6);
        sViewsWithIds.put(2131297053, 7);
        sViewsWithIds.put(2131297062, 8);
        sViewsWithIds.put(2131297061, 9);
        sViewsWithIds.put(2131297057, 10);
        sViewsWithIds.put(2131297066, 11);
        sViewsWithIds.put(2131297059, 12);
        sViewsWithIds.put(2131297055, 13);
        sViewsWithIds.put(2131297064, 14);
        sViewsWithIds.put(2131297051, 15);
        sViewsWithIds.put(2131297054, 16);
        sViewsWithIds.put(2131297063, 17);
        sViewsWithIds.put(2131296347, 18);
    }

    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(
            @NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The count 19 sizes the bindings array: slot 0 is the root and slots 1 to 18 come from
        // sViewsWithIds. Slots 1, 2, 3 and 18 are mapped but never handed to the superclass.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(
                bindingComponent,
                root,
                ((LinearLayout) bindings[15]),
                ((ImageView) bindings[7]),
                ((ImageView) bindings[16]),
                ((ImageView) bindings[13]),
                ((ImageView) bindings[4]),
                ((ImageView) bindings[10]),
                ((LinearLayout) bindings[6]),
                ((LinearLayout) bindings[12]),
                ((LinearLayout) bindings[9]),
                ((TextView) bindings[8]),
                ((TextView) bindings[14]),
                ((TextView) bindings[5]),
                ((TextView) bindings[11]),
                ((ConstraintLayout) bindings[0])
        );
        // The tag is cleared only after mapBindings has already run in the public constructor, so
        // the lookup is unaffected.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind; since there are no expressions, the
        // rebind only resets the flag.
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
        // Every variable id is reported as accepted, yet nothing is stored.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, so hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
