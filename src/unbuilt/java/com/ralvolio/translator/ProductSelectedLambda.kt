/*
 * Handles a product selection: logs the position, notifies the fragment's subscription callback
 * with page type, product, position and view holder, then passes the product to the fragment's
 * chosen-product handler.
 */
package com.ralvolio.translator

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.adapter.ProductAdapter

internal class ProductSelectedLambda(private val fragment: MultProductFragment) :
    Function3<ProductEntity, Int, ProductAdapter.BaseProductViewHolder, Unit> {
    override fun invoke(
        productEntity: ProductEntity,
        position: Int,
        viewHolder: ProductAdapter.BaseProductViewHolder
    ) {
        AppLog2.log("MultProductFragment", "当前列表选中 $position")
        // With no callback set this is skipped, but onProductChosen still runs.
        fragment.subCallback?.onSelectedProductItem(fragment.pageType, productEntity, position, viewHolder)
        MultProductFragment.onProductChosen(fragment, productEntity)
    }
}
