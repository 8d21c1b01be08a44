package com.ralvolio.translator;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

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
     * Dismisses the permission dialog when the fragment is one, opens this app's system settings,
     * then dismisses the translation fragment's dialog if present.
     */
    @Override
    public final void onConfirm() {
        if (fragment instanceof PermissionDialog) {
            ((PermissionDialog) fragment).dismiss();
        }
        // getContext returns null when the fragment is detached. Nothing is opened then.
        Context context = translationFragment.getContext();
        if (context != null) {
            context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null)));
        }
        Dialog dialog = translationFragment.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onDismiss() {
        if (fragment instanceof PermissionDialog) {
            ((PermissionDialog) fragment).dismiss();
        }
        Dialog dialog = translationFragment.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
