/*
 * Dialog callback for the camera translation screen. Confirm and cancel both dismiss the fragment
 * if it is a PermissionDialog and then finish the host activity of the camera fragment. Confirm
 * also calls AppContextHolder.clearContext with the stored context before finishing.
 */
package com.ralvolio.translator;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ralvolio.translator.module.camera.preview.CameraTranslationFragment;

public final class CameraDismissListener implements DialogCallbacks.DialogCallback {
    public final Fragment fragment;
    public final CameraTranslationFragment cameraFragment;
    public final Context context;

    public CameraDismissListener(Fragment fragment, CameraTranslationFragment cameraFragment, Context context) {
        this.fragment = fragment;
        this.cameraFragment = cameraFragment;
        this.context = context;
    }

    @Override
    public void onConfirm() {
        Fragment fragment = this.fragment;
        // A fragment of any other type is not dismissed here, but the activity is still finished.
        if (fragment instanceof PermissionDialog) {
            ((PermissionDialog) fragment).dismiss();
        }
        // This runs before finishing, so the context is cleared even when no activity is attached.
        AppContextHolder.clearContext(this.context);
        CameraTranslationFragment cameraFragment = this.cameraFragment;
        Activity activity = cameraFragment.getActivity();
        // getActivity returns null when the fragment is not attached, and then nothing is
        // finished.
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onCancel() {
        Fragment fragment = this.fragment;
        // Same dismissal as in onConfirm, but the stored context is left as it is.
        if (fragment instanceof PermissionDialog) {
            ((PermissionDialog) fragment).dismiss();
        }
        CameraTranslationFragment cameraFragment = this.cameraFragment;
        Activity activity = cameraFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
