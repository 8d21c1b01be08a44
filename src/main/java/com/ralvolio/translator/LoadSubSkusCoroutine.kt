/*
 * Fetches the skus for a subscription dialog through PaySdk and reports the outcome through two
 * optional callbacks. The dialog supplies the query key and the pay channel list that decides
 * whether third-party skus are queried, and a non-null result replaces dialog.skuList in place
 * before onSuccess runs.
 */
package com.ralvolio.translator

import android.util.Log
import com.base.subscribe.PaySdkManager
import com.base.subscribe.dialog.BaseSubDialog
import com.tools.pay.PaySdk
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

class LoadSubSkusCoroutine(private val onFailure: (() -> Unit)?, private val dialog: BaseSubDialog, private val onSuccess: (() -> Unit)?) {
    suspend fun CoroutineScope.load() {
        // Any exception from the query other than cancellation becomes a null result, so it
        // reaches onFailure instead of propagating.
        val result = runCatching {
            Log.d("BaseSubDialog", "挽留商品网络请求")
            val skus = PaySdk.querySkus(dialog.skuQueryKey(), PaySdkManager.isNeedQueryThirdSku(dialog.payChanelConfig().supportPayChanelList))
            Log.d("BaseSubDialog", "netList = $skus")
            skus
        }
        (result.exceptionOrNull() as? CancellationException)?.let { throw it }
        val skus = result.getOrNull()
        if (skus != null) {
            // Mutating in place keeps the dialog's existing list object.
            with(dialog.skuList) {
                clear()
                addAll(skus)
            }
            if (onSuccess != null) {
                onSuccess.invoke()
                return
            }
        }
        // 请求失败，或成功但未设置成功回调时，走失败回调
        onFailure?.invoke()
    }
}
