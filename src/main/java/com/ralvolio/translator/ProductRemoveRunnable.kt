/*
 * Defers removing a product to a Runnable. When run, it asks the adapter to remove the product and
 * passes a ProductRemoveCallback built from the same adapter, product, SKU tag and view holder.
 */
package com.ralvolio.translator

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.adapter.ProductAdapter
import com.base.subscribe.module.product.adapter.ProductRemoveCallback

/**
 * Removes [product] from [adapter] and passes a [ProductRemoveCallback] to run afterwards.
 */
class ProductRemoveRunnable(
    val adapter: ProductAdapter,
    val product: ProductEntity,
    val skuTag: String,
    val viewHolder: ProductAdapter.ProductTwoViewHolder
) : Runnable {

    override fun run() {
        adapter.removeData(
            product,
            ProductRemoveCallback(adapter, product, skuTag, viewHolder)
        )
    }
}
