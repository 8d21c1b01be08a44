/*
 * Groups a Sku under a product keyed by skuTag. If the map has the tag, the sku is added to that
 * product under its payChannel. If the map is empty, a new product is built from the sku and
 * stored both in productRef and under the tag. A non-empty map without the tag is left unchanged.
 */
package com.ralvolio.translator

import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.entity.Sku
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

class SkuProductLambda(
    private val skuMap: ConcurrentHashMap<String, ProductEntity>,
    private val sku: Sku,
    private val productRef: Ref.ObjectRef<ProductEntity?>,
    private val isVip: Boolean,
    private val productName: String,
    private val payConfig: PayChanelConfig
) : (String) -> Unit {
    override fun invoke(skuTag: String) {
        if (skuMap.containsKey(skuTag)) {
            skuMap[skuTag]?.putPaySku(sku.payChannel, sku)
        } else if (skuMap.isEmpty()) {
            SkuDataHolder.createNewSkuDetail(isVip, productName, sku, payConfig)
                .let {
                    productRef.element = it
                    // A null product leaves the map empty, so a later tag can still create one.
                    val product = productRef.element ?: return@let
                    skuMap[skuTag] = product
                }
        }
    }
}
