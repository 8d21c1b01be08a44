/*
 * Item-click callback for a product list. It logs the clicked position under the
 * MultProductFragment tag and forwards the product, position and holder, with the fragment's page,
 * to the fragment's subCallback. When subCallback is null, only the log happens.
 */
package com.ralvolio.translator

import com.base.subscribe.SubCallback
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.adapter.ProductAdapter

class ProductItemClickListener(val fragment: MultProductFragment) :
    (ProductEntity, Int, ProductAdapter.BaseProductViewHolder) -> Unit {
    override fun invoke(
        product: ProductEntity,
        position: Int,
        viewholder: ProductAdapter.BaseProductViewHolder
    ) {
        Logger3.info("MultProductFragment", "当前列表被点击 $position")
        val subCallback: SubCallback? = fragment.subCallback
        subCallback?.clickProductItem(fragment.page, product, position, viewholder)
    }
}
