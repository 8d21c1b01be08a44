/*
 * Two-option settings dialog built from the logout layout. Each option's click goes to a handler
 * holding this dialog, and the dialog cannot be cancelled by back or outside touches.
 */
package com.ralvolio.translator

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.ralvolio.translator.module.setting.SettingActivity

class SettingOptionDialog(context: SettingActivity) : Dialog(context, R.style.collectDialog) {

    private var binding: DialogLogoutLayoutBinding? = null
    var onConfirmAction: (()->Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.dialog_logout_layout, null)
        binding = DataBindingUtil.bind(view)
        // Falls back to the raw view if binding yields null, so the dialog still has content.
        setContentView(binding?.root ?: view)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding?.firstOption?.setOnClickListener(ClickRouter4(this, 7))
        binding?.secondOption?.setOnClickListener(ClickDispatcher4(this, 2))
    }

    override fun show() {
        val context = context
        if (context is Activity) {
            // Showing over a finishing or destroyed activity would fail, so it returns early.
            if (context.isFinishing || context.isDestroyed) {
                return
            }
        }
        // The window token can still be invalid after these checks. The exception is dropped, so
        // the dialog simply does not appear.
        try {
            super.show()
        } catch (ignored: WindowManager.BadTokenException) {
        }
    }

    companion object {
        const val NO_DECISION = 0
    }
}
