/*
 * Loads the VIP product list and picks a SkuDetail from it. A splash source outside presale reads
 * a stored JSON string from SkuConfigStore, and only when the network is available; other sources
 * query PaySdk for SKU_PAGE and serialize the result. The JSON is parsed into Sku objects, and
 * each priced SKU goes through SkuPriceFormatter with actions that share detailMap and detailRef,
 * whose final content is returned.
 */
package com.ralvolio.translator.module.vip

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.ralvolio.translator.AppContextHolder
import com.ralvolio.translator.DefaultSkuDetailAction
import com.ralvolio.translator.NetworkChecker
import com.ralvolio.translator.PreferenceFlow
import com.ralvolio.translator.PriceUtils.changeF2Y
import com.ralvolio.translator.SkuConfigStore
import com.ralvolio.translator.SkuDetailCacheAction
import com.ralvolio.translator.SkuPriceFormatter
import com.ralvolio.translator.firstValue
import com.ralvolio.translator.json2Bean
import com.ralvolio.translator.toJsonString
import com.ralvolio.translator.bean.sub.SkuDetail
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

private const val SKU_PAGE = "page4"

suspend fun requestProductInfo(fromSource: String, isPreSale: Boolean): SkuDetail? {
    var response: String? = null
    if (fromSource == "splash" && isPreSale.not()) {
        val context = AppContextHolder.mContext
        // Without a network, response stays null and the function returns null.
        if (NetworkChecker.isNetworkAvailable(context)) {
            val preference = SkuConfigStore.presaleProductStr
            response = PreferenceFlow(preference.dataStore.data, preference).firstValue()
        }
    } else {
        val productList = PaySdk.querySkus(SKU_PAGE)
        // A null or empty product list gives a null response.
        response = if (productList.isNullOrEmpty()) {
            null
        } else {
            productList.toJsonString()
        }
    }
    // Covers both a null response and an empty string.
    if (TextUtils.isEmpty(response)) {
        return null
    }
    val skuList = response?.json2Bean<List<Sku>>(object : TypeToken<List<Sku>>() {})

    val detailRef = Ref.ObjectRef<SkuDetail>()
    // With SKU_PAGE set to "page4", this branch always runs.
    if (SKU_PAGE != "page1") {
        val detailMap = ConcurrentHashMap<String, SkuDetail>()
        // Default-selected SKUs are processed first, then every SKU
        skuList?.forEach { sku ->
            if (sku.defaultSelected) {
                val formatter = SkuPriceFormatter(sku, DefaultSkuDetailAction(detailMap, sku, detailRef))
                // SKUs priced at zero or less are skipped; the formatter gets "¥" followed by the
                // changeF2Y result.
                if (sku.price > 0L) {
                    formatter.invoke("\u00a5" + changeF2Y(sku.price.toString()))
                }
            }
        }
        // The second pass covers every SKU again, including the default-selected ones, using the
        // caching action.
        skuList?.forEach { sku ->
            val formatter = SkuPriceFormatter(sku, SkuDetailCacheAction(detailMap, sku, detailRef))
            if (sku != null && sku.price > 0L) {
                formatter.invoke("\u00a5" + changeF2Y(sku.price.toString()))
            }
        }
    }

    // Null when no action stored a detail, for example when every SKU has a price of zero.
    return detailRef.element
}
