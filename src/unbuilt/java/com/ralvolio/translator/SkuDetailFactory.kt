/*
 * Builds a SkuDetail for a sku whose external JSON allows display on the given page. The result is
 * null when external is empty, when it parses to null, when the page check fails, or when the
 * price is not positive. This method never assigns the result itself: it returns whatever is left
 * in the Ref handed to SkuDetailRefresher after SkuPriceFormatter runs.
 */
package com.ralvolio.translator

import android.text.TextUtils
import com.ralvolio.translator.bean.sub.SkuDetail
import com.ralvolio.translator.bean.sub.SkuDetailExternal
import com.tools.pay.entity.Sku
import kotlin.jvm.internal.Ref

/**
 * 根据页面类型和 sku 扩展信息，创建对应的 SkuDetail
 */
@Deprecated("统一使用订阅sdk里的")
object SkuDetailFactory {
    fun resolveSkuDetail(page: String, sku: Sku) : SkuDetail? {
        val skuDetail = Ref.ObjectRef<SkuDetail?>()
        if (!TextUtils.isEmpty(sku.external)) {
            val st: SkuDetailExternal? = LoginHelper.json2BeanByClass(sku.external, SkuDetailExternal::class.java)
            st?.let {
                // page1 and page2 use isShowEnable, page3 uses isCanCountdown, page4 uses
                // isEnableSingleSku, and any other page gets false.
                val isShowSku = when (page) {
                    "page1" -> it.isShowEnable
                    "page2" -> it.isShowEnable
                    "page3" -> it.isCanCountdown
                    "page4" -> it.isEnableSingleSku(page)
                    else -> false
                }

                LogUtil.d("SkuDataHolder", "skuinfo, name:${sku.name}, channel:${sku.payChannel}, isShowSku: $isShowSku")
                if (isShowSku) {
                    val refresher = SkuDetailRefresher(it, sku, page, skuDetail)
                    val formatter = SkuPriceFormatter(sku, refresher)
                    // A price of 0 or below skips the formatter, so the Ref stays empty and null
                    // is returned.
                    if (sku.price > 0) {
                        formatter.invoke("¥" + sku.price.toString().formatCents())
                    }
                }
            }
        }
        // Null unless the refresher set the Ref during the formatter call.
        return skuDetail.element
    }
    /**
     * Not read by resolveSkuDetail.
     */
    const val DEFAULT_VALUE = 0
    val specialScene = mutableListOf<Int>()
    val singleProductPages = mutableListOf<String>()

}
