/*
 * Checks the dialog's agreement box, then starts payment with the dialog's current pay method and
 * the pay channel of the product's SKU.
 */
package com.ralvolio.translator

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

class VipExitPayAction(
    private val dialog: VipExitDetainmentDialog,
    private val entity: ProductEntity
) : () -> Unit {

    override fun invoke() {
        dialog.binding().agreeCheckBox.isChecked = true
        dialog.pay(dialog.payMethod, entity.sku.payChannel)
    }

}
