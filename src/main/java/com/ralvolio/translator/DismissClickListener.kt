/*
 * Click handler that closes the voice dialog only when its message is non-empty, firing the
 * confirm callback before dismissing.
 */
package com.ralvolio.translator

import android.text.TextUtils
import android.view.View

class DismissClickListener(val dialog: VoiceWaveDialog) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        if (TextUtils.isEmpty(dialog.message)) return
        dialog.dismissCallback?.onConfirm()
        dialog.dismiss()
    }
}
