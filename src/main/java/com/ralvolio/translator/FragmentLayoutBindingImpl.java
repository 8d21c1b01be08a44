/*
 * Data binding for a layout with no variables and no observed fields, so its only state is a
 * dirty-flag word. invalidateAll sets the flag and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether a rebind is still owed. The constructor maps the view
 * tree, clears the root layout's tag, tags the root and then invalidates, which schedules the
 * first rebind.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FragmentLayoutBindingImpl extends ActivityVoiceTranslationBinding2 {

    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before invalidateAll
     * runs; reads and writes happen under the instance lock.
     */
    public long dirtyFlags = -1;

    public FragmentLayoutBindingImpl(@NonNull View root,
                                     @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        // Maps one view under root; index 0 is the ConstraintLayout root, whose tag is then
        // cleared.
        final Object[] bindings = ViewDataBinding
                .mapBindings(bindingComponent, root, 1, null, null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing to do
        return true;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound to views, so executing only clears the pending state.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The rebind request is made after the lock is released.
        requestRebind();
    }
}
