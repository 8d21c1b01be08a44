/*
 * Data binding for a layout whose root is a LinearLayout holding a FragmentContainerView; it binds
 * no variables, so its binding work is only tracking a dirty flag. The constructor maps two views
 * from the root, clears the root's tag, sets the root tag and calls invalidateAll, which marks the
 * binding dirty and requests a rebind; executeBindings then just clears the flag.
 */
package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentContainerBinding2 extends ActivityVoiceTranslationBinding2  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps that view id to slot 1 of the array mapBindings returns; slot 0 is read below as
        // the LinearLayout.
        sViewsWithIds.put(           2131297370, 1   );
    }

    public FragmentContainerBinding2
            (@NonNull View rootView, @Nullable DataBindingComponent component) {
        super(component, rootView);

        Object[] bindings =
                ViewDataBinding.mapBindings
                        (component, rootView, 2, null, sViewsWithIds);

        FragmentContainerView container = (FragmentContainerView) bindings[1];
        LinearLayout contentOverlayLayout = (LinearLayout) bindings[0];
        contentOverlayLayout.setTag(null);

        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        } requestRebind(); }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false; }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }

    @Override public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
