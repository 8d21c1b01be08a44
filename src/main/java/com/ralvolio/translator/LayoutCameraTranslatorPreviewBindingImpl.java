/*
 * Data binding for the camera translator preview layout. The static table maps view IDs to slots
 * in the array that mapBindings fills. The constructor looks up those views under the root and
 * passes a chosen set of them to the superclass. dirtyFlags records whether a rebind is pending:
 * invalidateAll sets it and executeBindings clears it. setVariable and onFieldChange store
 * nothing.
 */
package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralvolio.translator.widget.CameraIndicator;

public final class LayoutCameraTranslatorPreviewBindingImpl extends LayoutCameraTranslatorPreviewBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each entry pairs a view ID with its index in the bindings array. Index 0 holds the root
        // ConstraintLayout, and indices 1 to 15 hold the listed IDs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.center_divider, 1);
        sViewsWithIds.put(R.id.btn_camera_close, 2);
        sViewsWithIds.put(R.id.btn_capture, 3);
        sViewsWithIds.put(R.id.side_copy_divider, 4);
        sViewsWithIds.put(R.id.side_lang_divider, 5);
        sViewsWithIds.put(R.id.side_screen_divider, 6);
        sViewsWithIds.put(R.id.side_share_divider, 7);
        sViewsWithIds.put(R.id.camera_control_panel, 8);
        sViewsWithIds.put(R.id.control_copy, 9);
        sViewsWithIds.put(R.id.control_fab, 10);
        sViewsWithIds.put(R.id.control_search, 11);
        sViewsWithIds.put(R.id.control_settings, 12);
        sViewsWithIds.put(R.id.permissions_panel, 13);
        sViewsWithIds.put(R.id.permissions_continue, 14);
        sViewsWithIds.put(R.id.permissions_not_agree, 15);
    }

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 0x1.
     */
    public long dirtyFlags = -1L;

    public LayoutCameraTranslatorPreviewBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        // 16 is the size of the bindings array: the root at index 0 plus the 15 IDs in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private LayoutCameraTranslatorPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 4 to 7 and 9 are found by mapBindings but are not passed to the superclass, so
        // no field keeps them.
        super(bindingComponent, root, (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[0], (PreviewView) bindings[2], (FrameLayout) bindings[12], (CameraIndicator) bindings[8], (ShapeableImageView) bindings[13], (TextView) bindings[14], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[10], (AppCompatTextView) bindings[15]);
        ((ConstraintLayout)bindings[0]).setTag(null);
        // Tags the root view so the binding can later be found from that view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which later runs executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // There are no expressions to evaluate, so a rebind only clears the pending flag.
                this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings, since only those two methods
            // write dirtyFlags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any variable ID and value without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observed field change ever triggers a rebind.
        return false;
    }
}
