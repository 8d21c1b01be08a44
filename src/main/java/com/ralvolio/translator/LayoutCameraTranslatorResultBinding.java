/*
 * Binds a layout that has no bindable variables. The constructor resolves the layout's views
 * through ViewDataBinding.mapBindings, passes them to the ViewBindingHolder2 superclass and then
 * marks the binding dirty. mDirtyFlags is the only state: invalidateAll sets it and requests a
 * rebind, executeBindings clears it without touching any view, and hasPendingBindings reports
 * whether it is nonzero. Every read and write of the flag is synchronized on the instance.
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

import com.airbnb.lottie.LottieAnimationView;
import com.github.chrisbanes.photoview.PhotoView;

public final class LayoutCameraTranslatorResultBinding extends ViewBindingHolder2 {

    /**
     * Maps view ids to slots 1 to 7 of the array that mapBindings fills; the constructor reads
     * views by these slot numbers.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297307, 1);
        sViewsWithIds.put(2131296442, 2);
        sViewsWithIds.put(2131296451, 3);
        sViewsWithIds.put(2131296458, 4);
        sViewsWithIds.put(2131296448, 5);
        sViewsWithIds.put(2131297308, 6);
        sViewsWithIds.put(2131297309, 7);
    }

    /**
     * Any nonzero value means bindings are pending; the constructor's invalidateAll replaces this
     * initial -1 with 1.
     */
    public long mDirtyFlags = -1L;

    public LayoutCameraTranslatorResultBinding(@NonNull View root,
                              @Nullable DataBindingComponent bindingComponent) {
        // 8 is the length of the bindings array and covers slots 0 to 7, which the private
        // constructor indexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LayoutCameraTranslatorResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3, 0, 4, 6 and 7 go to the superclass in its parameter order, so changing a
        // slot number here or in sViewsWithIds hands a field a different view and can make these
        // casts throw ClassCastException.
        super(bindingComponent, root, (AppCompatImageView) bindings[2], (PhotoView) bindings[3], (ConstraintLayout) bindings[0], (LottieAnimationView) bindings[4], (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[7]);

        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[5];
        View mboundView1 = (View) bindings[1];
        // The root view is tagged with this binding so the view can later be mapped back to it.
        this.rootLayout.setTag(null);
        this.setRootTag(root);

        // Runs last, after the views are assigned, because it requests a rebind.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so executing only clears the flag, and hasPendingBindings
            // then returns false until the next invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId,
                                 Object object,
                                 int i) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int index, @Nullable Object variable) {
        return true;
    }
}
