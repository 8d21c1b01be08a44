package com.ralvolio.translator.module.vip;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

/**
 * Back key callback of VipSingleItemActivity.
 */
public final class VipBackCallback extends OnBackPressedCallback {
    @NonNull public final VipSingleItemActivity activity;

    /**
     * Constructs callback with activity.
     * @param instance activity related to ViewModel
     */
    public VipBackCallback(@NonNull final VipSingleItemActivity instance) {
        // Enabled from the start, so back presses while not paused are consumed with no action at
        // all.
        super(true);
        activity = instance;
    }

    @Override
    public final void handleOnBackPressed() {
        // Only dispatch a reload while the activity is paused.
        if (activity.isPaused) {
            final VipSingleViewModel viewModel = activity.viewModel;
            if (null != viewModel) {
                viewModel.dispatch(new VipSingleAction.ReloadAction());
            }
        }
    }
}
