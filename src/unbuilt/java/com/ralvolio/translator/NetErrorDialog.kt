/*
 * Network-error dialog that back presses and outside taps cannot close. Its cancel and retry texts
 * are wired to DismissDialogClick and DialogCloseAction, and each is handed this dialog. The retry
 * action passed to the constructor is kept as a public Function0.
 */
package com.ralvolio.translator

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import com.base.subscribe.R

class NetErrorDialog(context: Context, retryAction: FragmentStartAction) :
    AppDialogBase(context, R.style.AppDialog) {

    val retryAction: Function0<*> = retryAction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setContentView(R.layout.net_error_dialog_layout)
        LocaleStrings.setClickListener(
            findViewById<AppCompatTextView>(R.id.net_error_tv_cancel),
            DismissDialogClick(this)
        )
        LocaleStrings.setClickListener(
            findViewById<AppCompatTextView>(R.id.net_error_tv_retry),
            DialogCloseAction(this)
        )
    }
}
