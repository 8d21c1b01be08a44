/*
 * Callback run once per sku tag that merges a Sku into a shared map of product entries keyed by
 * tag. When the tag is already present, the sku is added under its pay channel unless the stored
 * entry's sku already has that channel. When the tag is absent, a new entry is built only if the
 * map is empty, and it is also written back through holderRef so the caller can read it.
 */
package com.ralvolio.translator

import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.entity.Sku
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

class SkuCacheUpdater(
    private val skuMap: ConcurrentHashMap<String, ProductEntity?>,
    private val sku: Sku,
    private val holderRef: Ref.ObjectRef<ProductEntity?>,
    private val autoRenew: Boolean,
    private val productId: String,
    private val payConfig: PayChanelConfig,
) : Function1<String, Unit> {

    override fun invoke(skuTag: String) {
        if (skuMap.containsKey(skuTag)) {
            //检测是否已经存在此类型
            val detail = skuMap[skuTag]
            val exists = detail != null && detail.sku != null &&
                    sku.payChannel == detail.sku?.payChannel
            if (!exists) {
                detail?.putPaySku(sku.payChannel, sku)
            }
        } else {
            // A new tag arriving when the map is not empty is ignored: for example, if the map
            // holds "month" and "year" arrives, nothing is added.
            if (skuMap.isEmpty()) {
                holderRef.element = SkuDataHolder.createNewSkuDetail(
                    autoRenew, productId, sku, payConfig,
                )
                holderRef.element?.let {
                    skuMap[skuTag] = it
                }
            }
        }
    }
}
