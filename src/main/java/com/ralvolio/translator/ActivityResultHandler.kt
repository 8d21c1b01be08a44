/*
 * Calls requestOverlayPermission on the owning PermissionFragment again for every activity result,
 * whatever the result holds.
 */
package com.ralvolio.translator

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ActivityResultHandler(val owner: PermissionFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        owner.requestOverlayPermission()
    }
}
