/*
 * When invoked, it fetches user info and hands the result to a PayResultHandler. That handler is
 * built from the stored fields, including the stored sku rather than the argument.
 */
package com.ralvolio.translator

import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import com.tools.pay.entity.Sku

class PurchaseUserInfoCallback(
	val sourceId: Int,
	val product: ProductEntity,
	val listener: MultProductFragment,
	val sku: Sku,
) : (Sku) -> Unit {
	override fun invoke(it: Sku) {
		UserManager.fetchUserInfo(PayResultHandler(sourceId, product, listener, sku))
	}
}
