/*
 * Data-binding class for a translator panel layout. It collects the panel's views from the
 * inflated tree by resource id and hands them to AnimatedPanelBinding. The binding has no
 * variables or observable fields, so its dirty flags only record whether a requested rebind has
 * run. Construction maps the views, tags the root and schedules one rebind; executeBindings then
 * just clears the flags.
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

import com.airbnb.lottie.LottieAnimationView;

public final class TranslatorLayoutBinding extends AnimatedPanelBinding {

    /**
     * Maps each view resource id to its slot in the bindings array; slot 0 is not listed here and
     * is cast to the root ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131296523, 1);
        sViewsWithIds.put(2131296532, 2);
        sViewsWithIds.put(2131296529, 3);
        sViewsWithIds.put(2131296533, 4);
        sViewsWithIds.put(2131296530, 5);
        sViewsWithIds.put(2131296526, 6);
        sViewsWithIds.put(2131296525, 7);
        sViewsWithIds.put(2131296524, 8);
        sViewsWithIds.put(2131296528, 9);
        sViewsWithIds.put(2131296527, 10);
    }

    public TranslatorLayoutBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // Asks data binding for an 11-element array, one entry per slot 0 to 10, before delegating
        // to the private constructor.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, sViewsWithIds));
    }

    private TranslatorLayoutBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view,
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[6],
                (LottieAnimationView) bindings[10],
                (LottieAnimationView) bindings[9],
                (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[4]
        );

        rootContainer.setTag(null);

        setRootTag(view);

        // Marks the binding dirty and requests the first rebind, which ends in executeBindings
        // clearing the flags.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings take to write the
            // flags.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Reports success for any variable id but stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the flags only marks the pending rebind as done.
            this.dirtyFlags = 0L;
        }
    }
}
