package com.ralvolio.translator;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment;

public final class DialogDismissCallback implements DialogCallbacks.DialogCallback {
    public final Fragment fragment;

    public final SimultaneousTranslationFragment translationFragment;

    public DialogDismissCallback(Fragment fragment, SimultaneousTranslationFragment translationFragment) {
        this.fragment = fragment;
        this.translationFragment = translationFragment;
    }

    /**
     * Dismisses the permission dialog when the fragment is one, then the translation fragment's
     * dialog if present.
     */
    @Override
    public final void dismissDialogs() {
        if (fragment instanceof PermissionDecDialog) {
            ((PermissionDecDialog) fragment).dismiss();
        }
        // getContext returns null when the fragment is detached. The holder is left unchanged
        // then.
        Context context = translationFragment.getContext();
        if (context != null) {
            AppContextHolder.setContext(context);
        }
        Dialog dialog = translationFragment.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void dismissFragmentDialog() {
        if (fragment instanceof PermissionDecDialog) {
            ((PermissionDecDialog) fragment).dismiss();
        }
        Dialog dialog = translationFragment.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
