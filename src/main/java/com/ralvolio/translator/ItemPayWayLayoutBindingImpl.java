/*
 * Binds a layout that has no variables or expressions. The constructor maps the layout's views,
 * attaches this binding to the root and requests one rebind. dirtyFlags is the only state:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero, all under the binding's monitor. setVariable reports every variable as handled, and
 * onFieldChange reports no change.
 */
package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.base.subscribe.widget.FontTextview;

/**
 * Data binding for the detail layout with no variables and no expressions. It only tracks whether
 * a rebind is pending.
 */
public final class ItemPayWayLayoutBindingImpl extends DetailBindingBase {
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * -1 sets every bit until the constructor's invalidateAll narrows the value to 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(2131296507, 1);
        viewsWithIds.put(2131297624, 2);
        viewsWithIds.put(2131297623, 3);
        viewsWithIds.put(2131297622, 4);
        viewsWithIds.put(2131297191, 5);
        viewsWithIds.put(2131297564, 6);
        viewsWithIds.put(2131296412, 7);
        viewsWithIds.put(2131297621, 8);
        viewsWithIds.put(2131297140, 9);
        viewsWithIds.put(2131297783, 10);
        viewsWithIds.put(2131297650, 11);
        viewsWithIds.put(2131296864, 12);
        viewsWithIds.put(2131296865, 13);
    }

    public ItemPayWayLayoutBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // 14 slots are the root plus the 13 mapped views; this count must grow whenever the id map
        // grows.
        this(view, component, ViewDataBinding.mapBindings(component, view, 14, null, viewsWithIds));
    }

    private ItemPayWayLayoutBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        // Slot 0 holds the root ConstraintLayout, which DetailBindingBase keeps as rootLayout.
        super(component, view, (ConstraintLayout) bindings[0]);
        View dividerView = (View) bindings[7];
        ConstraintLayout headerLayout = (ConstraintLayout) bindings[1];
        AppCompatImageView iconView = (AppCompatImageView) bindings[12];
        Group iconGroup = (Group) bindings[13];
        FontTextview detailText = (FontTextview) bindings[9];
        View spaceView = (View) bindings[5];
        AppCompatTextView labelText = (AppCompatTextView) bindings[8];
        FontTextview targetText = (FontTextview) bindings[4];
        FontTextview sourceText = (FontTextview) bindings[3];
        AppCompatTextView titleText = (AppCompatTextView) bindings[2];
        AppCompatTextView infoText = (AppCompatTextView) bindings[6];
        AppCompatTextView footerText = (AppCompatTextView) bindings[11];
        View bottomView = (View) bindings[10];
        // The root tag is cleared before setRootTag so that the view resolves to this binding.
        super.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled, although the layout declares none.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so executing only clears the pending flag.
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind runs outside the lock. It schedules executeBindings, which clears the flag
        // set here.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }
}
