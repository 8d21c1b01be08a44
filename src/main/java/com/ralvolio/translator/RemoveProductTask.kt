/*
 * Defers a product removal. When run, it asks the product adapter to remove the given product,
 * passing a callback built from the same adapter, product, SKU tag and view holder.
 */
package com.ralvolio.translator

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.adapter.ProductAdapter
import com.base.subscribe.module.product.adapter.RemoveProductCallback

/**
 * 删除商品任务类
 */
internal class RemoveProductTask(
    private val adapter: ProductAdapter,
    private val product: ProductEntity,
    private val skuTag: String,
    private val viewHolder: ProductAdapter.ProductViewHolder
) : Runnable {
    override fun run() {
        val callback = RemoveProductCallback(adapter, product, skuTag, viewHolder)
        adapter.removeData(product, callback)
    }
}
