package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ActivityBindAccountBindingImpl extends BindAccountBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    /**
     * Starts with every bit set. invalidateAll sets it to 1, and executeBindings clears it to 0.
     */
    public long dirtyFlags = -1;

    static {
        // Each entry assigns a view to a slot from 1 to 6 in the bindings array. Slot 0 is the
        // root FrameLayout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131297588, 1);
        viewIdMap.put(2131297586, 2);
        viewIdMap.put(2131297702, 3);
        viewIdMap.put(2131297587, 4);
        viewIdMap.put(2131297773, 5);
        viewIdMap.put(2131296921, 6);
    }

    public ActivityBindAccountBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        super(component, view);
        // Seven slots means the root plus the six views mapped above. This count must grow if
        // viewIdMap gains an entry.
        final Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, viewIdMap);

        AppCompatImageView imageView = (AppCompatImageView) bindings[6];
        AppCompatTextView textViewOne = ((AppCompatTextView) bindings[2]);
        AppCompatTextView textViewTwo = ((AppCompatTextView) bindings[4]);
        AppCompatTextView textViewThree = (AppCompatTextView) bindings[1];
        AppCompatTextView textviewFour = ((AppCompatTextView) bindings[3]);
        View view1 = ((View) bindings[5]);
        settingsView = textviewFour;
        backView = imageView;

        FrameLayout frameLayout = ((FrameLayout) bindings[0]);
        frameLayout.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // dirtyFlags is read and written only under this lock, so invalidateAll and
        // executeBindings see a consistent value.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Reports every variable id as accepted, although nothing is stored.
        return true;
    }

}
