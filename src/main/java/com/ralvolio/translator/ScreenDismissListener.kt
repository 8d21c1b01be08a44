/*
 * Whenever the dialog it is registered on is dismissed, clears the activity's pendingSwitch flag,
 * however the dismissal happens.
 */
package com.ralvolio.translator

import android.content.DialogInterface
import com.ralvolio.translator.module.screen.ScreenTranslationActivity

class ScreenDismissListener (
    private val activity: ScreenTranslationActivity,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        activity.pendingSwitch = false
    }

}
