/*
 * Enables the form's title view only while the complaint form is valid, re-checking this after
 * every text edit by asking the fragment for its binding and its validity.
 */
package com.ralvolio.translator;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.ralvolio.translator.module.complaint.ComplaintFragment;

public final class ComplaintTextWatcher implements TextWatcher {

    public final ComplaintFragment fragment;

    public ComplaintTextWatcher(ComplaintFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the final text matters, so this callback and onTextChanged do nothing.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // do nothing
    }

    @Override
    public final void afterTextChanged(Editable s) {
        EditorScreenBinding binding = fragment.getBinding();
        // When the fragment returns no binding, the edit leaves the title view untouched.
        TextView textView = binding != null ? binding.titleText : null;
        if (textView != null) {
            textView.setEnabled(fragment.isFormValid());
        }
    }
}
