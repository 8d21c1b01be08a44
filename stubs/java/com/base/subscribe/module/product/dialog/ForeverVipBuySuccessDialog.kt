// Stand-in for the maker's subscription library com.base.subscribe: the dialog shown after buying a lifetime
// VIP. Closing it runs the callback given to showDialog.
package com.base.subscribe.module.product.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.base.subscribe.R

class ForeverVipBuySuccessDialog : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): ForeverVipBuySuccessDialog = ForeverVipBuySuccessDialog()

        /** The confirm button and the close icon: close the dialog. */
        @JvmStatic
        fun handleClick(dialog: ForeverVipBuySuccessDialog, view: View) {
            dialog.dismissAllowingStateLoss()
        }
    }

    private var onClosed: (() -> Unit)? = null

    fun showDialog(manager: FragmentManager, onClosed: () -> Unit) {
        this.onClosed = onClosed
        show(manager, "sub_forever_vip_buy_success")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sub_dialog_vip_buy_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<TextView>(view, R.id.msg).setText(R.string.sub_str_forever_vip_success)
        ViewCompat.requireViewById<View>(view, R.id.confirm).setOnClickListener { handleClick(this, it) }
        ViewCompat.requireViewById<View>(view, R.id.iv_close).setOnClickListener { handleClick(this, it) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClosed?.invoke()
    }
}
