/*
 * Data-binding class for a screen layout with 25 slots. The static table maps view ids to slots 1
 * to 24, and mapBindings fills the array from the root. The private constructor casts 17 of those
 * entries into ListScreenBinding's typed fields, including a RecyclerView, a LottieAnimationView
 * and a ProgressBar, while slots 2 and 7 to 12 are mapped but not passed on. State is one dirty
 * bit: invalidateAll sets it and requests a rebind, executeBindings clears it without touching any
 * view, and every variable is ignored.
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
import androidx.recyclerview.widget.RecyclerView;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.airbnb.lottie.LottieAnimationView;

public final class ScreenContentBinding extends ListScreenBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Two entries use library R.id constants rather than literal ids. All keys must still
        // differ, because a repeated key silently takes the later slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297786, 1);
        sViewsWithIds.put(2131297514, 2);
        sViewsWithIds.put(com.tools.pay.huawei.R.id.back, 3);
        sViewsWithIds.put(2131297686, 4);
        sViewsWithIds.put(2131296957, 5);
        sViewsWithIds.put(2131297698, 6);
        sViewsWithIds.put(2131297224, 7);
        sViewsWithIds.put(2131296514, 8);
        sViewsWithIds.put(com.google.android.material.R.id.barrier, 9);
        sViewsWithIds.put(2131296505, 10);
        sViewsWithIds.put(2131297603, 11);
        sViewsWithIds.put(2131297039, 12);
        sViewsWithIds.put(2131296425, 13);
        sViewsWithIds.put(2131296428, 14);
        sViewsWithIds.put(2131296961, 15);
        sViewsWithIds.put(2131296506, 16);
        sViewsWithIds.put(2131297746, 17);
        sViewsWithIds.put(2131297043, 18);
        sViewsWithIds.put(2131296933, 19);
        sViewsWithIds.put(2131297612, 20);
        sViewsWithIds.put(2131296932, 21);
        sViewsWithIds.put(2131297037, 22);
        sViewsWithIds.put(2131297635, 23);
        sViewsWithIds.put(com.tools.pay.huawei.R.id.recycler_view, 24);
    }

    /**
     * Starts with every bit set, so pending bindings are reported before the constructor narrows
     * the value to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ScreenContentBinding(
            @NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 25 sizes the bindings array: slot 0 is the root ConstraintLayout and slots 1 to 24 come
        // from sViewsWithIds.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private ScreenContentBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(
                bindingComponent,
                root,
                ((AppCompatImageView) bindings[3]),
                ((AppCompatTextView) bindings[13]),
                ((AppCompatTextView) bindings[14]),
                ((ConstraintLayout) bindings[16]),
                ((AppCompatImageView) bindings[21]),
                ((AppCompatImageView) bindings[19]),
                ((AppCompatImageView) bindings[5]),
                ((AppCompatImageView) bindings[15]),
                ((LinearLayout) bindings[22]),
                ((LottieAnimationView) bindings[18]),
                ((RecyclerView) bindings[24]),
                ((AppCompatTextView) bindings[20]),
                ((AppCompatTextView) bindings[23]),
                ((AppCompatTextView) bindings[4]),
                ((AppCompatTextView) bindings[6]),
                ((ProgressBar) bindings[17]),
                ((View) bindings[1]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Associates this binding with the root view, so data binding can later find the binding
        // from that view.
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The lock on this guards mDirtyFlags, so that hasPendingBindings and executeBindings on
        // other threads see a consistent value.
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
        // Accepts any variable id without storing anything, so callers always see success.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so a field change never requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flag is all a rebind does, because no view in this layout has a bound
            // expression.
            mDirtyFlags = 0;
        }
    }
}
