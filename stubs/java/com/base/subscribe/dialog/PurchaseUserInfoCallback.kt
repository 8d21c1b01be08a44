// Stand-in for the maker's subscription library com.base.subscribe: receives the user after a BaseSubDialog's
// purchase went through and reports success (the user is VIP now) or failure to the dialog's callback.
package com.base.subscribe.dialog

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo

class PurchaseUserInfoCallback(
    private val payType: Int,
    private val product: ProductEntity,
    private val dialog: BaseSubDialog,
) : (UserInfo?) -> Unit {

    override fun invoke(userInfo: UserInfo?) {
        if (userInfo?.isVip == true) {
            dialog.mCallback?.paySuccess(product.createRealPayProductEntity(payType) ?: product)
            BaseSubDialog.dismissDialog(dialog)
        } else {
            dialog.mCallback?.payFailed(product, -1, "paid but the user is not VIP")
        }
    }
}
