package com.ralvolio.translator.module.text;

import android.text.Editable;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import com.ralvolio.translator.ContentLayoutBinding3;

/**
 * Back key callback of HomeTextTranslationFragment.
 */
public final class HomeTextBackCallback extends OnBackPressedCallback {
    @NonNull public final HomeTextTranslationFragment fragment;

    /**
     * Constructs callback with fragment.
     * @param instance fragment related to ViewModel
     */
    public HomeTextBackCallback(@NonNull final HomeTextTranslationFragment instance) {
        // Enabled from the start, so this callback takes every back press while it is registered.
        super(true);
        fragment = instance;
    }

    @Override
    public final void handleOnBackPressed() {
        // Perform back action
        final HomeTextTranslationViewModel instance = fragment.getViewModel();
        // With no ViewModel the press is consumed and nothing happens; the default back action
        // does not run.
        if (instance == null) return;
        final ContentLayoutBinding3 binder = fragment.getBinding();
        // A missing binding or button row counts as buttons hidden.
        final boolean showButtons = null != binder && null != binder.buttonRow
                && View.VISIBLE == binder.buttonRow.getVisibility();
        CharSequence text = null;
        if (null != binder && null != binder.searchInput) {
            final Editable textEdit = binder.searchInput.getText();
            text = null == textEdit ? null : textEdit.toString();
        }
        // Null or missing text is sent as "", so Back never carries null.
        instance.handleViewAction(new HomeTextEvent.Back(showButtons, null != text ?
                text.toString() : ""));
    }
}
