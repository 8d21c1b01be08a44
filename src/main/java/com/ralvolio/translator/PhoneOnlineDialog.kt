/*
 * Shows a modal dialog with a phone number and an online time, which it puts into a data-bound
 * layout. The confirm button and the close button both just dismiss it. show refuses to open over
 * a finishing or destroyed activity and swallows a window-token failure, so calling it late does
 * not crash the host.
 */
package com.ralvolio.translator

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

class PhoneOnlineDialog(
    ctx: BaseBindingActivity<*>,
    private val phone: String,
    private val onlineTime: String
) :
    Dialog(ctx, R.style.ActionDialogStyle) {

    private var binding: ItemBindingBase? = null

    private val hostContext: Context = ctx

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val v: View = layoutInflater.inflate(R.layout.dialog_online_custom_layout, null)
        binding = DataBindingUtil.bind(v)
        // If binding fails and yields null, the raw inflated view is still shown, and the text and
        // click steps below are skipped by the safe calls.
        setContentView(binding?.root ?: v)
        binding?.phoneText?.text = phone
        binding?.onlineTimeText?.text = onlineTime
        binding?.confirmButton?.let { ViewClickBinder.bind(it) { dismiss() } }
        binding?.closeButton?.let { ViewClickBinder.bind(it) { dismiss() } }
    }


    override fun show() {
        // Skip showing when the host activity is finishing or already destroyed
        if (hostContext is Activity) {
            if (hostContext.isFinishing || hostContext.isDestroyed) {
                return
            }
        }

        // A BadTokenException can still occur when the activity's window is gone even though the
        // checks above passed. It is caught so the dialog silently does not appear.
        try {
            super.show()
        } catch (ex: WindowManager.BadTokenException) {
            // ignored
        }
    }
}
