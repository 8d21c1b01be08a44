// Stand-in for the maker's subscription library com.base.subscribe: runs after ProductAdapter.removeData took
// out a product (shown in a ProductViewHolder) whose countdown ran out: forgets that countdown and lets the
// owner rebuild the list.
package com.base.subscribe.module.product.adapter

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.ProductDownTimeManager

class RemoveProductCallback(
    private val adapter: ProductAdapter,
    val product: ProductEntity,
    private val skuTag: String,
    val viewHolder: ProductAdapter.ProductViewHolder,
) : () -> Unit {

    override fun invoke() {
        ProductDownTimeManager.resetStartTime(skuTag)
        adapter.getResetAdapterCallback()?.invoke()
    }
}
