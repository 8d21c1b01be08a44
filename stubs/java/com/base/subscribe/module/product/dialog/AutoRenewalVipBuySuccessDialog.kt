// Stand-in for the maker's subscription library com.base.subscribe: the dialog shown after buying a
// renewing VIP, with the VIP's expiry date. Closing it runs the callback given to showDialog.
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
import com.base.subscribe.UserManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AutoRenewalVipBuySuccessDialog : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): AutoRenewalVipBuySuccessDialog = AutoRenewalVipBuySuccessDialog()

        /** The confirm button: closes the dialog. */
        @JvmStatic
        fun handleClick(dialog: AutoRenewalVipBuySuccessDialog, view: View) {
            dialog.dismissAllowingStateLoss()
        }

        /** The close icon: closes the dialog. */
        @JvmStatic
        fun handleDismiss(dialog: AutoRenewalVipBuySuccessDialog, view: View) {
            dialog.dismissAllowingStateLoss()
        }
    }

    private var onClosed: (() -> Unit)? = null

    fun showDialog(manager: FragmentManager, onClosed: () -> Unit) {
        this.onClosed = onClosed
        show(manager, "sub_auto_renewal_vip_buy_success")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sub_dialog_vip_buy_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val expire = UserManager.vipExpireTimeTimestamp()
        if (expire > 0L) {
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(expire))
            ViewCompat.requireViewById<TextView>(view, R.id.msg).text = getString(R.string.string_vip_expired, date)
        }
        ViewCompat.requireViewById<View>(view, R.id.confirm).setOnClickListener { handleClick(this, it) }
        ViewCompat.requireViewById<View>(view, R.id.iv_close).setOnClickListener { handleDismiss(this, it) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClosed?.invoke()
    }
}
