/*
 * Binds a layout that has no variables to bind. The static idMap gives each view id a slot in the
 * array that mapBindings fills. The private constructor passes the views in slots 2, 5, 1 and 4 to
 * BindingBase and treats slot 0 as the root ConstraintLayout. After construction, invalidateAll
 * sets dirtyFlags to 1 and requests a rebind. executeBindings only clears the flags because
 * nothing is bound, so hasPendingBindings turns false after the first pass.
 */
package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ActivityWxLoginBinding extends BindingBase {
    /**
     * Maps a view id to its slot in the bindings array; slot 0 is not listed because mapBindings
     * reads the root into it.
     */
    @Nullable
    public static final SparseIntArray idMap = new SparseIntArray();
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it to 1;
     * any non-zero value counts as pending.
     */
    public long dirtyFlags = -1L;

    static {
        idMap.put(2131297514, 1);
        idMap.put(com.tools.pay.huawei.R.id.back, 2);
        idMap.put(2131296914, 3);
        idMap.put(2131297630, 4);
        idMap.put(2131296701, 5);
    }

    public ActivityWxLoginBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The count of 6 covers the root in slot 0 plus the five mapped ids in slots 1 to 5.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, idMap));
    }

    private ActivityWxLoginBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (AppCompatImageView) bindings[2], (FrameLayout) bindings[5], (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[4]);
        // the view at index 3 is type-checked but not kept
        AppCompatImageView imageView = (AppCompatImageView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false because no observable fields are watched, so a change never schedules a
        // rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Accepts any variable id and ignores the value, since the layout declares nothing to
        // store it in.
        return true;
    }
}
