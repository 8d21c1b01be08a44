/*
 * Runs when invoked as a function: it sets the activity's two accessibility flags before opening
 * the settings for AccessibilityApi.BASE_SERVICE_CLS, then posts TaskRunnable(activity, 5) through
 * MainThreadHandler with a delay of 500.
 */
package com.ralvolio.translator.module.screen

import com.ralvolio.translator.AccessibilityServiceOpener
import com.ralvolio.translator.MainThreadHandler
import com.ralvolio.translator.TaskRunnable
import com.ralvolio.translator.accessible.AccessibilityApi

class AccessibilityServiceAction(
    val activity: ScreenTranslationActivity
): () -> Unit {
    override fun invoke() {
        activity.waitingAccessibilityPermission = true
        activity.accessibilitySuccessPending = true
        AccessibilityServiceOpener.open(activity, AccessibilityApi.BASE_SERVICE_CLS)
        MainThreadHandler.postDelayed(500,
            TaskRunnable(activity, 5))
    }
}
