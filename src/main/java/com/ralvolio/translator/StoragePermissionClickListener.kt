/*
 * Click callback that requests the read and write external-storage permissions for the debug
 * activity and passes the outcome to a PermissionResultHandler2 built with that activity.
 */
package com.ralvolio.translator

import android.Manifest
import android.view.View
import com.ralvolio.translator.module.debug.DebugActivity

class StoragePermissionClickListener(
    private val activity: DebugActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        PermissionRequester(activity)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .request(PermissionResultHandler2(activity))
    }
}
