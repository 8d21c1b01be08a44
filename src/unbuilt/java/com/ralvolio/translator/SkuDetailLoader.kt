/*
 * Handles one sku tag: a cached detail gets this sku added under its pay channel, while a new tag
 * is resolved for "page4" only when the cache is empty.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.sub.SkuDetail
import com.tools.pay.entity.Sku
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

//查询详情，初始化skuDetails
class SkuDetailLoader(
    val detailCache: ConcurrentHashMap<String, SkuDetail>,
    val sku: Sku,
    val detailRef: Ref.ObjectRef<SkuDetail?>
) :
    Function1<String, Unit> {
    val pageTag = "page4"
    override fun invoke(skuTag: String) {
        if (detailCache.containsKey(skuTag)) {//存在是，则更新
            val skuDetail = detailCache[skuTag]
            skuDetail?.putPaySku(sku.payChannel, sku)
        } else if (detailCache.isEmpty()) {//不存在且缓存为空时，初始化
            // detailRef receives the result even when it is null, but only a non-null detail is
            // cached.
            detailRef.element = SkuDetailResolver.resolveSkuDetail(pageTag, sku).also {
                if (it != null) {
                    detailCache[skuTag] = it
                }
            }
        }
    }
}
