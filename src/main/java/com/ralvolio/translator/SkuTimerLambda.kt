/*
 * Decides, per timer tag, whether a default-selected ProductEntity for the SKU is written into
 * timerRef. A SKU flagged as not timed always gets the entity, and its stored countdown start is
 * reset. A timed SKU stores its countdown start on first use and then asks ProductDownTimeManager,
 * with external.interval, before deciding. The start time lives in ProductDownTimeManager keyed by
 * timerTag, so calls with the same tag share it.
 */
package com.ralvolio.translator

import android.util.Log

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.SkuExternal
import com.base.subscribe.manager.ProductDownTimeManager
import com.tools.pay.entity.Sku
import kotlin.jvm.internal.Ref

// Fills timerRef with a default-selected product for the SKU, depending on its countdown state
class SkuTimerLambda(
    val external: SkuExternal,
    val timerRef: Ref.ObjectRef<ProductEntity?>,
    val sku: Sku
) : (String) -> Unit {

    override fun invoke(timerTag: String) {
        if (external.isNotTimerSku) {
            ProductDownTimeManager.resetStartTime(timerTag)//重置倒计时
            timerRef.element = ProductEntity().apply {
                isDefaultSelected = true
                this.sku = this@SkuTimerLambda.sku
                this.external = this@SkuTimerLambda.external
                putPaySku(this@SkuTimerLambda.sku.payChannel, this@SkuTimerLambda.sku)
            }
        } else {

            val now = System.currentTimeMillis()
            // -1 means no start time is stored for this tag, so the current time is saved as the
            // countdown start on the first call.
            if (ProductDownTimeManager.getStartTime(timerTag) == -1L) {
                ProductDownTimeManager.saveStartTime(timerTag, now)
            }

            val spStartTime = ProductDownTimeManager.getStartTime(timerTag)
            val tag = "SkuDataHolder"
            Log.d(tag, "spStartTime = $spStartTime")

            // With no stored start, the check compares now plus interval hours (an interval of 2
            // adds 7,200,000 ms) against the current time; with a stored start, the result is the
            // negation of isTimeEnd.
            val isEnd = if (spStartTime == -1L) {
                val checkEndTime = external.interval * 3600000L + now < System.currentTimeMillis()
                checkEndTime
            } else {
                val timeEnd = ProductDownTimeManager.isTimeEnd(timerTag, external.interval)
                !timeEnd
            }
            // The entity is built only when isEnd is true; otherwise timerRef keeps whatever value
            // it already had.
            if (isEnd) {
                timerRef.element = ProductEntity().apply {
                    isDefaultSelected = true
                    this.sku = this@SkuTimerLambda.sku
                    this.external = this@SkuTimerLambda.external
                    putPaySku(this@SkuTimerLambda.sku.payChannel, this@SkuTimerLambda.sku)
                }
            }
        }
    }
}
