/*
 * Binds a camera preview layout that includes a nested preview panel layout, whose own binding
 * sits in slot 1 and reaches the superclass as panel. Invalidation, pending-work checks, lifecycle
 * owner and execution are all passed on to panel, so the two bindings rebind together. Flag 1
 * marks this binding itself as dirty. Flag 0 is set when panel reports a whole-object change
 * through onFieldChange.
 */
package com.ralvolio.translator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TranslatorPreviewBinding extends CameraBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 for the root, 1 for the included layout, 2 to 9 for views found by id.
        // setIncludes(0, ...) records that the include sits inside the view in slot 0 and that its
        // binding is stored in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_camera_translator_preview"},
            new int[] {1},
            new int[] {com.ralvolio.translator.R.layout.layout_camera_translator_preview});
        // Values start at 2 because slots 0 and 1 are already taken by the root and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.capWnCard, 2);
        sViewsWithIds.put(2131296464, 3);
        sViewsWithIds.put(2131296443, 4);
        sViewsWithIds.put(2131296444, 5);
        sViewsWithIds.put(2131296446, 6);
        sViewsWithIds.put(2131296447, 7);
        sViewsWithIds.put(2131296440, 8);
        sViewsWithIds.put(2131297408, 9);
    }

    public TranslatorPreviewBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TranslatorPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the nested binding created by mapBindings for the include; the superclass
        // stores it as panel, which the rest of this class depends on.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.ralvolio.translator.LayoutCameraTranslatorPreviewBinding) bindings[1]
            , (android.view.View) bindings[9]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Makes this binding the parent of panel. It has to come after super, which assigns
        // panel.
        setContainedBinding(this.panel);
        setRootTag(root);
        // Must follow setContainedBinding, because invalidateAll also invalidates panel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 (0x2) for this binding and leaves bit 0 free for panel changes; panel
                // is invalidated as well, so the included layout is rebound with its parent.
                mDirtyFlags = 0x2L;
        }
        panel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in panel counts as pending here, so a check on this binding also covers the
        // included layout even when its own flags are 0.
        if (panel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so observers in panel follow the same
        // lifecycle as this binding.
        panel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included panel, as the flag map shows; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePreview((com.ralvolio.translator.LayoutCameraTranslatorPreviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePreview(com.ralvolio.translator.LayoutCameraTranslatorPreviewBinding Preview, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0 and returns true; a change to a single
        // property of panel returns false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared inside the lock, and then panel is asked to run its own bindings
            // outside it, so the nested layout updates whenever this one executes.
            mDirtyFlags = 0;
        }
        executeBindingsOn(panel);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Preview
        flag 1 (0x2L): null
    flag mapping end*/
}
