package com.ralvolio.translator;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/**
 * The buttons of a DialogCallbacks shown by the simultaneous or voice screen (host) after a
 * permission was refused; fragment is the permission dialog that asked, or the host itself. The
 * DialogCallbacks closes itself before calling here.
 */
public final class DialogDismissCallback implements DialogCallbacks.DialogCallback {
    public final Fragment fragment;

    public final Fragment host;

    public DialogDismissCallback(Fragment fragment, Fragment host) {
        this.fragment = fragment;
        this.host = host;
    }

    /**
     * Dismisses the permission dialog when the fragment is one, then opens this app's system
     * settings.
     */
    @Override
    public final void onConfirm() {
        if (fragment instanceof PermissionDecDialog) {
            ((PermissionDecDialog) fragment).dismiss();
        }
        // getContext returns null when the host is detached. Nothing is opened then.
        Context context = host.getContext();
        if (context != null) {
            context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null)));
        }
    }

    @Override
    public final void onDismiss() {
        if (fragment instanceof PermissionDecDialog) {
            ((PermissionDecDialog) fragment).dismiss();
        }
    }
}
