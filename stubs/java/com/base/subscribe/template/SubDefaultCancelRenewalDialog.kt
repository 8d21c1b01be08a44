// Stand-in for the maker's subscription library com.base.subscribe: asks whether to cancel the auto-renewal;
// the cancel-renewal button runs onConfirm, either button closes the dialog.
package com.base.subscribe.template

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import com.base.subscribe.R

class SubDefaultCancelRenewalDialog(context: Context, private val onConfirm: () -> Unit) :
    Dialog(context, R.style.AppDialog) {

    companion object {
        @JvmStatic
        fun onViewClick(dialog: SubDefaultCancelRenewalDialog, view: View?) {
            if (view?.id == R.id.renewal_cancel) {
                dialog.onConfirm()
            }
            dialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.sub_dialog_cancel_renewal, null, false)
        setContentView(root)
        ViewCompat.requireViewById<View>(root, R.id.cancel).setOnClickListener { onViewClick(this, it) }
        ViewCompat.requireViewById<View>(root, R.id.renewal_cancel).setOnClickListener { onViewClick(this, it) }
    }
}
