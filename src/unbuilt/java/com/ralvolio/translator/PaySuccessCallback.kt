/*
 * On payment success, finishes the host's activity if it is attached, then reports success with
 * the host's source tag and a product entity built for its product type.
 */
package com.ralvolio.translator

import com.base.subscribe.bean.ProductEntity

class PaySuccessCallback(
    private val host: MultProductFragment,
    private val entity: ProductEntity
) : () -> Unit {
    override fun invoke() {
        host.activity?.finish()
        host.payCallback?.paySuccess(
            host.sourceTag,
            entity.createRealPayProductEntity(host.productType())
        )
    }
}
