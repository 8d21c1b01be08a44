package com.ralvolio.translator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment;

/**
 * Both outcomes dismiss the fragment when it is a PermissionDecDialog and finish the camera
 * fragment's activity.
 */
public final class DismissAndFinishCallback implements DialogCallbacks.DialogCallback {
    public final Fragment fragment;
    public final CameraTranslationFragment cameraFragment;
    public final Context context;

    public DismissAndFinishCallback(Fragment fragment, CameraTranslationFragment cameraFragment, Context context) {
        this.fragment = fragment;
        this.cameraFragment = cameraFragment;
        this.context = context;
    }

    @Override
    public final void onConfirm() {
        if (this.fragment instanceof PermissionDecDialog) {
            ((PermissionDecDialog)this.fragment).dismiss();
        }
        // Only the confirm path opens this app's system settings, and it does so before the
        // activity finishes.
        this.context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", this.context.getPackageName(), null)));
        Activity activity = this.cameraFragment.getActivity();
        // getActivity returns null once the fragment is detached. In that case nothing is
        // finished.
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public final void onDismiss() {
        if (this.fragment instanceof PermissionDecDialog) {
            ((PermissionDecDialog)this.fragment).dismiss();
        }
        Activity activity = this.cameraFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
