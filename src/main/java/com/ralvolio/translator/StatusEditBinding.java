/*
 * Binds an editing screen layout. Eight mapped child views and the root are gathered into a
 * nine-slot array, six of them are cast and passed to the base class, and a first rebind is
 * scheduled. Pending state is one dirty flag, set to 1 by invalidateAll and cleared by
 * executeBindings under the instance lock.
 */
package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class StatusEditBinding extends EditorScreenBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(2131297409, 1);
        viewIds.put(2131297514, 2);
        viewIds.put(2131296889, 3);
        viewIds.put(2131296544, 4);
        viewIds.put(2131296858, 5);
        viewIds.put(2131296846, 6);
        viewIds.put(2131296651, 7);
        viewIds.put(2131296432, 8);
    }

    public StatusEditBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // Size 9 covers the root at slot 0 and table slots 1 to 8.
        this(root, component, ViewDataBinding.mapBindings(component, root, 9, null, viewIds));
    }

    private StatusEditBinding(View root, DataBindingComponent component, Object[] bindings) {
        // Each cast must match the real view at its slot, for example slot 7 must be an EditText,
        // or construction throws ClassCastException.
        super(component, root, (TextView) bindings[8], (ScrollView) bindings[4], (EditText) bindings[7],
                (LinearLayout) bindings[6], (EditText) bindings[5], (ImageView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting the flag before requestRebind makes hasPendingBindings report true until
            // executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
