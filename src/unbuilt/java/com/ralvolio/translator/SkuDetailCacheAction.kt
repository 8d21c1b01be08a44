/*
 * Keeps a per-tag SkuDetail cache in step with a Sku. A tag that is not cached is resolved under
 * page4, stored in detailRef and cached, but only while the cache is empty.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.sub.SkuDetail
import com.tools.pay.entity.Sku
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

class SkuDetailCacheAction(
    val cache: ConcurrentHashMap<String, SkuDetail>,
    val sku: Sku,
    val detailRef: Ref.ObjectRef<SkuDetail?>
) : (String) -> Unit {

    val pageTag = "page4"

    override fun invoke(skuTag: String) {
        if (cache.containsKey(skuTag)) {
            val cached = cache[skuTag]
            // For example, a cached channel A and a sku on channel B adds the sku under B; a
            // cached entry with no sku also gets it.
            val needsPutPaySku = cached == null || cached.sku == null || sku.payChannel != cached.sku.payChannel
            if (needsPutPaySku && cached != null) {
                cached.putPaySku(sku.payChannel, sku)
            }
        } else if (cache.isEmpty()) {
            detailRef.element = SkuDetailFactory.resolveSkuDetail(pageTag, sku)
            detailRef.element?.let { cache[skuTag] = it }
        }
    }
}
