/*
 * Binds the main translation screen's views. It finds the views in the layout through a table of
 * view ids, passes a chosen subset to the superclass, and tags the root so it leads back to this
 * binding. The layout declares no variables and tracks no observable fields. Binding work
 * therefore only sets and clears a single dirty flag, and rebinding changes no view.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TranslatorMainBinding extends ScreenTranslationBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the array that mapBindings fills. Slot 0 is
        // kept for the root layout, so the values run from 1 to 27, which is why the array size
        // passed below is 28.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296911, 1);
        sViewsWithIds.put(2131297771, 2);
        sViewsWithIds.put(R.id.preview1, 3);
        sViewsWithIds.put(2131297331, 4);
        sViewsWithIds.put(2131297333, 5);
        sViewsWithIds.put(R.id.preview3, 6);
        sViewsWithIds.put(R.id.preview4, 7);
        sViewsWithIds.put(2131297336, 8);
        sViewsWithIds.put(2131297767, 9);
        sViewsWithIds.put(R.id.listTop, 10);
        sViewsWithIds.put(R.id.btnWnCard, 11);
        sViewsWithIds.put(R.id.btnReverse, 12);
        sViewsWithIds.put(2131296893, 13);
        sViewsWithIds.put(R.id.panelTab3a, 14);
        sViewsWithIds.put(R.id.panelTab3b, 15);
        sViewsWithIds.put(R.id.btnHistory, 16);
        sViewsWithIds.put(R.id.btnEdit, 17);
        sViewsWithIds.put(R.id.panelTab2a, 18);
        sViewsWithIds.put(R.id.panelTab2b, 19);
        sViewsWithIds.put(R.id.btnOption, 20);
        sViewsWithIds.put(R.id.btnEditScroll, 21);
        sViewsWithIds.put(R.id.panelTab4a, 22);
        sViewsWithIds.put(R.id.panelTab4b, 23);
        sViewsWithIds.put(R.id.btnLoc, 24);
        sViewsWithIds.put(R.id.opt_item_location, 25);
        sViewsWithIds.put(R.id.panelTab1b, 26);
        sViewsWithIds.put(R.id.panelTab1a, 27);
    }

    public TranslatorMainBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree under root and stores each view whose id is in
        // sViewsWithIds in its slot; null is passed for includes because this layout nests none.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    private TranslatorMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only some slots reach the superclass, for example slot 16, which holds the
        // R.id.btnHistory view cast to ConstraintLayout. The other slots are filled but no field
        // here keeps them.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.view.View) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Comes last, after every view is assigned and the root is tagged, so the first bind is
        // scheduled against a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout uses; setting it marks the whole binding
                // dirty before requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means work is pending, including the all-ones value the field
            // starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so every id returns true and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing only clears the flags, which makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
