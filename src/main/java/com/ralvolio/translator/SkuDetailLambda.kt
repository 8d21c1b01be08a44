package com.ralvolio.translator

import android.util.Log

import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.SkuExternal
import com.tools.pay.entity.Sku
import kotlin.jvm.internal.Ref

class SkuDetailLambda(
    private val sku: Sku,
    private val tag: String,
    private val external: SkuExternal,
    private val resultRef: Ref.ObjectRef<ProductEntity?>
) : (String) -> Unit {

    override fun invoke(skuTag: String) {
        Log.d("SkuDataHolder", "createNewSkuDetail skuTag = $skuTag")
        // The received skuTag is only logged; the request uses the tag from the constructor.
        PaySdkManager.getTimerTag(sku, tag, SkuTimerLambda(external, resultRef, sku))
    }
}
