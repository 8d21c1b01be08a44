/*
 * Dialog callback bound to one fragment and one DocTransResultActivity. Confirm and cancel both
 * dismiss the fragment when it is a PermissionDialog and then finish the activity; only confirm
 * first passes the activity to AppContextHolder.open.
 */
package com.ralvolio.translator;

import androidx.fragment.app.Fragment;

import com.ralvolio.translator.module.document.DocTransResultActivity;

public final class FragmentResultCallback implements DialogCallbacks.DialogCallback {
    public final Fragment fragment;

    public final DocTransResultActivity activity;

    public FragmentResultCallback(Fragment fragment, DocTransResultActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        if (fragment instanceof PermissionDialog) {
            ((PermissionDialog) fragment).dismiss();
        }

        DocTransResultActivity resultActivity = activity;
        // open runs before finish, so it receives the activity before the activity starts
        // finishing.
        AppContextHolder.open(resultActivity);

        resultActivity.finish();
    }

    @Override
    public final void onCancel() {
        if (fragment instanceof PermissionDialog) {
            ((PermissionDialog) fragment).dismiss();
        }
        activity.finish();
    }
}
