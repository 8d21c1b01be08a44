/*
 * Sets waitingAccessibilityPermission and requests the overlay permission with request code 101.
 * Only when that call returns false does it post ActionRunnable2(activity, 2) after a delay of
 * 500.
 */
package com.ralvolio.translator.module.screen

import com.ralvolio.translator.ActionRunnable2
import com.ralvolio.translator.MainThreadHandler
import com.ralvolio.translator.ToastUtil

class OverlayPermissionAction(
    val activity: ScreenTranslationActivity
): () -> Unit {
    override fun invoke() {
        activity.waitingAccessibilityPermission = true
        if (!ToastUtil.requestOverlayPermission(activity, 101)) {
            MainThreadHandler.postDelayed(500,
                ActionRunnable2(activity, 2))
        }
    }
}
