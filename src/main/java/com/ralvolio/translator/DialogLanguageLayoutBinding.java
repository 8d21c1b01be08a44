/*
 * Finds the language sheet's views once through mapBindings and hands them to TranslatorBinding.
 * With no variables or observable fields, the dirty-flag methods only track whether the single
 * scheduled pass has run. The constructor sets the flags to 1 and asks for a rebind, and
 * hasPendingBindings reports true until executeBindings clears them to 0.
 */
package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding for dialog_language_layout, which has no variables: the language sheet with its
 * header, search box, texts, language list, letter index and its empty and net-error states.
 */
public final class DialogLanguageLayoutBinding extends TranslatorBinding {

    /**
     * Maps each view id to its slot in the array mapBindings fills; every slot must stay below the
     * 18 passed to it, and slot 0 is left for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer_layout, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.action_icon, 5);
        sViewsWithIds.put(R.id.body_layout, 6);
        sViewsWithIds.put(R.id.search_icon, 7);
        sViewsWithIds.put(R.id.input_edit_text, 8);
        sViewsWithIds.put(R.id.clear_button, 9);
        sViewsWithIds.put(R.id.subtitle_text, 10);
        sViewsWithIds.put(R.id.empty_text, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.letter_indicator, 13);
        sViewsWithIds.put(R.id.empty_layout, 14);
        sViewsWithIds.put(R.id.empty_image, 15);
        sViewsWithIds.put(R.id.net_error_layout, 16);
        sViewsWithIds.put(R.id.net_error_image, 17);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the one bit.
     */
    public long mDirtyFlags = -1L;

    public DialogLanguageLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 18 slots: the root at 0, then the views this layout gives ids.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private DialogLanguageLayoutBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow TranslatorBinding's parameter order, not slot order: the first is slot
        // 8 (input_edit_text) and the second is slot 2 (header_layout). A view of the wrong type
        // throws ClassCastException, while swapping two views of the same type goes unnoticed.
        super(
                bindingComponent,
                root,
                (AppCompatEditText) bindings[8],
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[6],
                (AppCompatTextView) bindings[4],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[5],
                (ConstraintLayout) bindings[1],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[11],
                (RecyclerView) bindings[12],
                (View) bindings[13],
                (ConstraintLayout) bindings[14],
                (AppCompatImageView) bindings[15],
                (ConstraintLayout) bindings[16],
                (AppCompatImageView) bindings[17]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Flags are read and written only under this lock, so a call from another thread cannot
        // interleave with executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings rather than running it here.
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
        // No observable fields exist, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
