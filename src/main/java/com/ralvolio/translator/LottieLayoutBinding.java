/*
 * Data binding for a layout with an image, two Lottie animation views, a root ConstraintLayout and
 * a text view, all passed to the ActivityBindings superclass. It binds no variables; a long flag
 * tracks pending work: -1 at start, 1 after invalidateAll, which also requests a rebind, and 0
 * after executeBindings.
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

public final class LottieLayoutBinding extends ActivityBindings {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long pendingBindings = -1;

    static {
        // Four view ids map to slots 1 through 4; slot 0 is the root, so mapBindings is asked for
        // five slots.
        viewIdMap.put(2131296979, 1);
        viewIdMap.put(2131296980, 2);
        viewIdMap.put(2131296978, 3);
        viewIdMap.put(2131296982, 4);
    }

    public LottieLayoutBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    private LottieLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots reach the superclass out of index order: 3 for the image, 1 and 2 for the
        // animation views, 0 for the root layout, 4 for the text view.
        super(bindingComponent, view, (AppCompatImageView) bindings[3], (LottieAnimationView) bindings[1], (LottieAnimationView) bindings[2], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[4]);
        // rootLayout is the superclass field filled from slot 0.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingBindings = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (this.pendingBindings != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingBindings = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        // Returns true for every variable id and keeps nothing.
        return true;
    }
}
