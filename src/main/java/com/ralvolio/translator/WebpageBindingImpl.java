/*
 * Finds the webpage screen's views once through the id table and passes eleven of them to
 * WebpageBinding by slot number. The layout binds no variables, so a dirty flag is its only
 * binding state, and a rebind does nothing beyond clearing that flag.
 */
package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class WebpageBindingImpl extends WebpageBinding {

    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is the root
     * ConstraintLayout and is not in the table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 until the constructor calls invalidateAll, 1 while a rebind is pending, 0 after
     * executeBindings; any non-zero value counts as pending.
     */
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.search_editor_frame, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.edit_query, 3);
        sViewsWithIds.put(R.id.voice_query, 4);
        sViewsWithIds.put(R.id.ocr_query, 5);
        sViewsWithIds.put(R.id.speech_icon, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.speech_button, 9);
        sViewsWithIds.put(R.id.text_view_holder, 10);
        sViewsWithIds.put(R.id.source_text_view, 11);
        sViewsWithIds.put(R.id.translation_view, 12);
        sViewsWithIds.put(R.id.dictation_button, 13);
    }

    public WebpageBindingImpl(@NonNull View root,
                           @Nullable DataBindingComponent bindingComponent) {
        // Fourteen slots: the root plus the thirteen ids in the table.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private WebpageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                            Object[] bindings) {
        // Each field takes the view in the slot the table gives its id: 2 closeButton, 3
        // urlEditor, 4 backButton, 5 forwardButton, 13 clearButton, 8 loadingBar, 1 urlBar, 6
        // languageButton, 11 openButton, 12 translateButton, 9 webContainer. Renumbering the table
        // means changing these indexes too.
        super(bindingComponent, root, (AppCompatImageView) bindings[2],
                (AppCompatEditText) bindings[3],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[13],
                (ProgressBar) bindings[8],
                (ConstraintLayout) bindings[1],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[12],
                (FrameLayout) bindings[9]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Ties this binding to the root view so it can be found from the view again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing to do
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }
}
