package com.ralvolio.translator.module.text;

import androidx.annotation.NonNull;

import com.ralvolio.translator.LottieDialogFragment;

import java.lang.ref.Reference;

/**
 * Back listener of the dialog shown by HomeTextTranslationFragment.
 */
public final class HomeTextDialogCallback implements LottieDialogFragment.OnBackListener {
    @NonNull public final HomeTextTranslationFragment fragment;

    /**
     * Constructs callback with its host fragment.
     * @param instance its host fragment.
     */
    public HomeTextDialogCallback(@NonNull final HomeTextTranslationFragment instance) {
        fragment = instance;
    }

    @Override
    public final void onBack() {
        // Dismiss the dialog if it is still referenced.
        final Reference<LottieDialogFragment> callback = fragment.weakCallback;
        // The dialog is held weakly. If it was never set or has been collected, dismissal is
        // skipped but Back is still dispatched.
        if (null != callback) {
            final LottieDialogFragment instance = callback.get();
            if (null != instance) instance.dismiss();
        }
        // Perform back action
        final HomeTextTranslationViewModel instance = fragment.getViewModel();
        // Runs after the dismiss, so the ViewModel cancels with the dialog already closing.
        if (null != instance) instance.handleViewAction(HomeTextEvent.CancelTranslate.INSTANCE);
    }
}
