/*
 * Binds the message-detail layout, which has no variables. The public constructor maps seven view
 * ids to slots 1–7, with the root at 0. The private constructor passes five of these to
 * MsgDetailBinding and then marks the binding dirty. executeBindings only clears dirtyFlags, so
 * the flags alone record whether a rebind is pending.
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

public final class ActivityMsgDetailBindingImpl extends MsgDetailBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131297107, 1);
        viewIdMap.put(2131297108, 2);
        viewIdMap.put(2131297110, 3);
        viewIdMap.put(2131296881, 4);
        viewIdMap.put(2131297113, 5);
        viewIdMap.put(2131297112, 6);
        viewIdMap.put(2131297111, 7);
    }

    /**
     * Holds the default 0 until the constructor sets it to -1, and invalidateAll then sets it to
     * 1. Any nonzero value means a rebind is pending.
     */
    public long dirtyFlags;

    public ActivityMsgDetailBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // 8 slots: the root at index 0 plus the seven mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, viewIdMap));
    }

    private ActivityMsgDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slots 1, 3 and 4 are looked up but not passed on. Each cast must match the view type in
        // its slot, or construction throws ClassCastException.
        super(bindingComponent, root, (AppCompatImageView) objects[2], (ConstraintLayout) objects[0], (AppCompatTextView) objects[7], (AppCompatTextView) objects[6], (AppCompatTextView) objects[5]);

        this.dirtyFlags = -1L;
        // Clears the plain tag on rootLayout. setRootTag then stores this binding on the root
        // view.
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
