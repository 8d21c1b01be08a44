/*
 * Binds the multi-image camera result screen, which has no variables. The static table assigns ten
 * view ids to slots 1–10. The public constructor has mapBindings fill an 11-slot array from the
 * inflated root. The private constructor hands slots 1–10 in order to MultiAlbumResultBinding,
 * tags the root and calls invalidateAll. invalidateAll sets mDirtyFlags to 1 and requests a
 * rebind, and executeBindings only resets the flags to 0 because there are no expressions to
 * evaluate.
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
import androidx.viewpager2.widget.ViewPager2;

/**
 * Data binding for activity_multi_camera_layout, which has no variables: the header with the
 * back icon and language labels, the image pager with its arrows and page indicator, and the
 * edit and export actions.
 */
public final class ActivityMultiCameraLayoutBinding extends MultiAlbumResultBinding {

    /**
     * Maps each view id to a slot, and mapBindings puts each found view at the array index given
     * here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_result_iv_back, 1);
        sViewsWithIds.put(R.id.camera_result_tv_source, 2);
        sViewsWithIds.put(R.id.camera_result_iv_change, 3);
        sViewsWithIds.put(R.id.camera_result_tv_target, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.iv_left_choice, 6);
        sViewsWithIds.put(R.id.page_indicator, 7);
        sViewsWithIds.put(R.id.iv_right_choice, 8);
        sViewsWithIds.put(R.id.result_iv_edit, 9);
        sViewsWithIds.put(R.id.result_bt_export, 10);
    }


    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the one bit.
     */
    public long mDirtyFlags = -1L;

    public ActivityMultiCameraLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 11 slots: the root at 0, then the views this layout gives ids.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityMultiCameraLayoutBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots reach the superclass in order 1 to 10. Adding a view means adding a table entry,
        // raising the slot count in the public constructor and adding a cast here at the matching
        // position.
        super(bindingComponent, root,
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2],
                (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[4],
                (ViewPager2) bindings[5],
                (AppCompatImageView) bindings[6],
                (AppCompatTextView) bindings[7],
                (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[9],
                (AppCompatTextView) bindings[10]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks for a later executeBindings pass. Until that pass runs, hasPendingBindings returns
        // true because the flag is 1.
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
        // Reports every field change as unhandled, so no change marks the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass. hasPendingBindings then returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
