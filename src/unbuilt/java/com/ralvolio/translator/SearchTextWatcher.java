/*
 * Watches the language search field of SimLangChoiceDialogFragment, toggles its clear and result
 * views, and runs a search 300 ms after the last edit. Every text change cancels the pending
 * search token, and afterTextChanged posts a fresh TextTaskRunnable carrying the current query. As
 * a result, only the query present when typing pauses is searched.
 */
package com.ralvolio.translator;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

public final class SearchTextWatcher implements TextWatcher {
    public final SimLangChoiceDialogFragment fragment;

    public SearchTextWatcher(SimLangChoiceDialogFragment presenter) {
        this.fragment = presenter;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        boolean hasText = s != null && !TextUtils.isEmpty(s.toString());
        SimLangChoiceDialogFragment fragment = this.fragment;
        // Views are looked up through the fragment's binding each time and skipped when the
        // binding or view is null; empty text hides only the clear view and leaves the result view
        // as it was.
        if (hasText) {
            LangChoiceBinding binding = fragment.binding;
            View clearView = binding != null ? binding.clearView : null;
            if (clearView != null) {
                clearView.setVisibility(View.VISIBLE);
            }
            LangChoiceBinding currentBinding = fragment.binding;
            View resultView = currentBinding != null ? currentBinding.resultView : null;
            if (resultView != null) {
                resultView.setVisibility(View.VISIBLE);
            }
        } else {
            LangChoiceBinding binding = fragment.binding;
            View clearView = binding != null ? binding.clearView : null;
            if (clearView != null) {
                clearView.setVisibility(View.GONE);
            }
        }

        // Debounce the search until typing pauses
        MainThreadHandler.removeCallbacks("search_delayed_token");
        // Null text still cancels the pending search but posts no new one.
        if (s != null) {
            String query = s.toString();
            MainThreadHandler.postDelayedWithToken("search_delayed_token", 300L, new TextTaskRunnable(fragment, query, 2));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Cancelling here too removes the pending search even before afterTextChanged runs. For
        // example, typing a then b 100 ms apart leaves only the search for ab, which runs 300 ms
        // after the b.
        MainThreadHandler.removeCallbacks("search_delayed_token");
    }
}
