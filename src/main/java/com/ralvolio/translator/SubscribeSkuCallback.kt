/*
 * Ignores the purchased Sku and refreshes the user's info, passing the index, product and dialog
 * on to PurchaseUserInfoCallback.
 */
package com.ralvolio.translator

import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.dialog.PurchaseUserInfoCallback
import com.tools.pay.entity.Sku

class SubscribeSkuCallback(private val index: Int,
                           val product: ProductEntity,
                           val dialog: BaseSubDialog) :
    Function1<Sku, Unit> {
    override fun invoke(p1: Sku) {
        UserManager.fetchUserInfo(PurchaseUserInfoCallback(index, product, dialog))
    }
}
