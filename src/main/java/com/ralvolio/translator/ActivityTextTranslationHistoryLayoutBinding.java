/*
 * Binds the translation-history screen by handing its views to the RefreshListBinding constructor
 * instead of keeping fields of its own. The id table places five views in slots 1 to 5 of a
 * six-slot array, with the root in slot 0. The private constructor passes those slots in the order
 * the superclass constructor takes them. The dirty flag is set to 1 at construction and cleared by
 * an executeBindings pass that does nothing else.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Data binding for activity_text_translation_history_layout, which has no variables: the
 * toolbar with back icon and title, and the refreshable history list.
 */
public final class ActivityTextTranslationHistoryLayoutBinding extends RefreshListBinding {

    /**
     * Slot numbers here follow the layout, not the order of the superclass constructor's
     * arguments.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the one bit.
     */
    public long mDirtyFlags = -1L;

    public ActivityTextTranslationHistoryLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 6 slots: the root at 0, then the views this layout gives ids.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityTextTranslationHistoryLayoutBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the back button from
        // slot 2 comes first, the toolbar from slot 1 third, and the root from slot 0 last. Slots
        // 1 and 0 are both cast to ConstraintLayout, so swapping them would still compile and run
        // but would hand over the wrong layout.
        super(
                bindingComponent,
                root,
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[3],
                (ConstraintLayout) bindings[1],
                (SmartRefreshLayout) bindings[4],
                (RecyclerView) bindings[5],
                (ConstraintLayout) bindings[0]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Comes after super has received every view, and narrows the flag from -1 to 1 before
        // asking for a pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Locked because executeBindings and hasPendingBindings use the same flag.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Only schedules the pass; executeBindings runs later.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first executeBindings sets the flag to 0.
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
        // Nothing is observed, so no change makes this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The layout has no variables, so there is nothing to write and the pass only clears the
        // flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
