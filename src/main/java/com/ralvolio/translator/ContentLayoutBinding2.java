/*
 * Data binding class for a layout with a FrameLayout root. The constructor collects the layout's
 * views into an array, casts each to its expected type, tags the root and marks the binding dirty.
 * It declares no variables, so setVariable and onFieldChange do nothing. executeBindings only
 * clears the dirty bits kept in sdkTitle under the object's lock.
 */
package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ContentLayoutBinding2 extends ActivityVoiceTranslationBinding2 {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Each view id maps to its index in the array that mapBindings fills; index 0 holds the
        // root container.
        viewIdMap.put(2131297588, 1);
        viewIdMap.put(2131297586, 2);
        viewIdMap.put(2131297702, 3);
        viewIdMap.put(2131297587, 4);
        viewIdMap.put(2131297773, 5);
        viewIdMap.put(2131296921, 6);
    }

    /**
     * Dirty-flag bits: -1 at construction, set to 1 by invalidateAll and reset to 0 by
     * executeBindings.
     */
    public long sdkTitle = -1L;

    public ContentLayoutBinding2(@NonNull View anchorView, @Nullable DataBindingComponent component) {
        // The array has seven entries, the root plus the six mapped views.
        this(anchorView, component, ViewDataBinding.mapBindings(component, anchorView, 7, null, viewIdMap));
    }

    private ContentLayoutBinding2(View anchorView, DataBindingComponent component, Object[] resultHolder) {
        super(component, anchorView);

        // Bound views are checked against their expected types
        AppCompatImageView imageView6 = (AppCompatImageView) resultHolder[6];
        AppCompatTextView textView2 = (AppCompatTextView) resultHolder[2];
        AppCompatTextView textView4 = (AppCompatTextView) resultHolder[4];
        AppCompatTextView textView1 = (AppCompatTextView) resultHolder[1];
        AppCompatTextView textView3 = (AppCompatTextView) resultHolder[3];
        View view5 = (View) resultHolder[5];

        final FrameLayout container = (FrameLayout) resultHolder[0];
        container.setTag(null);

        setRootTag(anchorView);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            sdkTitle = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (sdkTitle != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            sdkTitle = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        // Reports every variable id as accepted while storing nothing.
        return true;
    }
}
