/*
 * Saves a timer's countdown length under its tag and, depending on the timer state, puts a
 * default-selected SkuDetail for the sku into detailRef. Non-timer SKUs and page3 mark the start
 * time as -1 and always get the detail. Otherwise the first call stores the current time as the
 * start, and the detail is made only while start plus countdown is still ahead of now.
 */
package com.ralvolio.translator

import android.text.TextUtils
import com.ralvolio.translator.bean.sub.SkuDetail
import com.ralvolio.translator.bean.sub.SkuDetailExternal
import com.tools.pay.entity.Sku
import kotlin.jvm.internal.Ref

class SkuCountdownInvoker(
    val external: SkuDetailExternal,
    val sku: Sku,
    val pageTag: String,
    val detailRef: Ref.ObjectRef<SkuDetail>
) : Function1<String, Unit> {
    override fun invoke(timerTag: String) {
        // The interval is given in hours
        val countdownMillis = external.interval * 3600000L
        val store = SkuTimerPrefs.store
        store.getPreferences().edit().putLong("MyCountdownTime_$timerTag", countdownMillis).apply()

        val withoutTimer = external.isNotTimerSku() || TextUtils.equals("page3", pageTag)
        if (withoutTimer) {
            store.getPreferences().edit().putLong("MyStartTime_$timerTag", -1L).apply()
            val detail = SkuDetail()
            detailRef.element = detail
            detail.isDefaultSelected = true
            detail.sku = sku
            detail.external = external
            detail.putPaySku(sku.payChannel, sku)
        } else {
            val now = System.currentTimeMillis()
            if (SkuTimer.isStartTimeMissing(timerTag)) {
                if (SkuTimer.isStartTimeMissing(timerTag)) {
                    store.getPreferences().edit().putLong("MyStartTime_$timerTag", now).apply()
                }
            }
            val selectDefault = if (SkuTimer.isStartTimeMissing(timerTag)) {
                now + countdownMillis < System.currentTimeMillis()
            } else {
                val startTime = store.getPreferences().getLong("MyStartTime_$timerTag", -1L)
                // Example: a start of 1,000 and a countdown of 7,200,000 select the default until
                // the clock passes 7,201,000.
                store.getPreferences().getLong("MyCountdownTime_$timerTag", -1L) + startTime >
                    System.currentTimeMillis()
            }
            // When the default is not selected, detailRef keeps whatever it held before.
            if (selectDefault) {
                val detail = SkuDetail()
                detailRef.element = detail
                detail.isDefaultSelected = true
                detail.sku = sku
                detail.external = external
                detail.putPaySku(sku.payChannel, sku)
            }
        }
    }
}
