/*
 * Callback for the exit-retention dialog that forwards pay and login events to the fragment's
 * subscription callback, tagged with the fragment's product type. When that callback is null, the
 * events are dropped. Close finishes the dialog's activity, and a successful payment with a
 * product also goes through the fragment's pay-success handling.
 */
package com.ralvolio.translator

import com.base.subscribe.SubCallback
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

class ExitDetainmentCallback(
    private val owner: MultProductFragment,
    private val dialog: VipExitDetainmentDialog,
) : BaseSubDialog.SubDialogCallback {

    /**
     * Closing finishes the whole activity hosting the dialog, not just the dialog.
     */
    override fun clickClose() {
        dialog.activity?.finish()
    }

    override fun clickPay(p0: ProductEntity?) {
        owner.subCallback?.clickPay(owner.productType, p0)
    }

    override fun loginSuccess(p0: UserInfo?) {
        owner.subCallback?.loginSuccess(p0)
    }

    override fun onDismiss() {
    }

    override fun onLogin(): Boolean {
        // With no subscription callback, login is reported as not handled.
        return owner.subCallback?.onLogin(true) ?: false
    }

    override fun payFailed(p0: ProductEntity?, p1: Int, msg: String) {
        owner.subCallback?.payFailed(owner.productType, p0, p1, msg)
    }

    /**
     * The forward happens first, and the fragment handler runs only when the product is non-null.
     */
    override fun paySuccess(p0: ProductEntity?) {
        owner.subCallback?.paySuccess(owner.productType, p0)
        p0?.run {
            MultProductFragment.handlePaySuccess(owner, this)
        }
    }
}
