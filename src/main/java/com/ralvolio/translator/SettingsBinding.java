/*
 * Binds the settings screen layout for data binding. The constructor collects 35 child views plus
 * the root into one array, casts chosen slots to their widget types and passes them to the base
 * class, then schedules a rebind. With no variables or observable fields, binding work reduces to
 * one dirty flag. invalidateAll sets it and executeBindings clears it, both under the instance
 * lock so every thread reads a consistent value.
 */
package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralvolio.translator.widget.BubbleSeekBar;

public final class SettingsBinding extends MainLayoutBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * -1 marks the binding as pending from construction, since any nonzero value counts as
     * pending.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(2131296890, 1);
        viewIds.put(2131296510, 2);
        viewIds.put(2131296513, 3);
        viewIds.put(com.tools.pay.R.id.scrollView, 4);
        viewIds.put(2131296848, 5);
        viewIds.put(2131296509, 6);
        viewIds.put(2131296941, 7);
        viewIds.put(2131296948, 8);
        viewIds.put(2131297654, 9);
        viewIds.put(2131296962, 10);
        viewIds.put(2131297653, 11);
        viewIds.put(2131297773, 12);
        viewIds.put(2131296512, 13);
        viewIds.put(2131296964, 14);
        viewIds.put(2131297629, 15);
        viewIds.put(2131297721, 16);
        viewIds.put(2131297707, 17);
        viewIds.put(2131296888, 18);
        viewIds.put(2131296344, 19);
        viewIds.put(2131296916, 20);
        viewIds.put(2131297353, 21);
        viewIds.put(2131296909, 22);
        viewIds.put(2131297038, 23);
        viewIds.put(2131296945, 24);
        viewIds.put(2131297031, 25);
        viewIds.put(2131297034, 26);
        viewIds.put(2131297032, 27);
        viewIds.put(2131297772, 28);
        viewIds.put(2131297771, 29);
        viewIds.put(2131297514, 30);
        viewIds.put(com.tools.pay.huawei.R.id.back, 31);
        viewIds.put(2131296901, 32);
        viewIds.put(2131297762, 33);
        viewIds.put(2131297562, 34);
        viewIds.put(2131297224, 35);
    }

    public SettingsBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // 36 is the array size: slot 0 for the root plus slots 1 to 35 from the table, so it must
        // exceed the largest slot index in viewIds.
        this(root, component, ViewDataBinding.mapBindings(component, root, 36, null, viewIds));
    }

    private SettingsBinding(View root, DataBindingComponent component, Object[] bindings) {
        // Arguments follow the base class's parameter order, not slot order, so each cast must
        // match the view actually at that slot; a mismatch throws ClassCastException here.
        super(component, root, (CardView) bindings[19], (AppCompatImageView) bindings[31],
                (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[13], (AppCompatImageView) bindings[18],
                (AppCompatImageView) bindings[20], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[32],
                (ShapeableImageView) bindings[7], (AppCompatImageView) bindings[24], (AppCompatImageView) bindings[10],
                (LinearLayout) bindings[27], (LinearLayout) bindings[26], (LinearLayout) bindings[23],
                (LinearLayout) bindings[25], (NestedScrollView) bindings[4], (BubbleSeekBar) bindings[21],
                (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[34], (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[16],
                (View) bindings[29], (View) bindings[28]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clearing the root's layout tag and then tagging it with this binding lets the binding be
        // looked up again from the root view.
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
            // Setting the flag before requestRebind keeps hasPendingBindings true until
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
