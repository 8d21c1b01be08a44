package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Data binding for activity_ad_faker_splash, which has no variables: only the root.
 */
public final class ActivityAdFakerSplashBinding extends BaseConstraintBinding {


    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the one bit.
     */
    public long mDirtyFlags = -1L;

    public ActivityAdFakerSplashBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A single slot: the root.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivityAdFakerSplashBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(
                bindingComponent,
                root,
                (ConstraintLayout) bindings[0]
        );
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
