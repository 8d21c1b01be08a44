/*
 * Decides, once a SKU's countdown key arrives, whether its product is kept. A kept product goes
 * into results and into selectedMap under keyRef's current element. On first load the start time
 * is reset and the product is always kept. Later loads save the current time as start and, when
 * the timer is enabled, keep the product only while its countdown has not ended.
 * defaultSelectedFlag is a shared Ref, so after one product takes the SKU's default flag, every
 * later product given the same Ref is set to not default.
 */
package com.ralvolio.translator

import android.util.Log

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.SkuExternal
import com.base.subscribe.manager.ProductDownTimeManager
import com.tools.pay.entity.Sku

import java.util.concurrent.ConcurrentHashMap

import kotlin.jvm.internal.Ref

class SkuTimerCallback(
    private val isFirstLoad: Boolean,
    private val results: ArrayList<ProductEntity>,
    private val product: ProductEntity,
    private val selectedMap: ConcurrentHashMap<Any, ProductEntity>,
    private val keyRef: Ref.ObjectRef<Any>,
    private val defaultSelectedFlag: Ref.BooleanRef,
    private val sku: Sku,
    private val timerEnabled: Boolean,
    private val external: SkuExternal
) : (String) -> Unit {
    override fun invoke(p1: String) {
        Log.d("SkuDataHolder", "当前sku的倒计时特征值 = $p1")
        if (isFirstLoad) {
            // 第一次加载必定保存
            ProductDownTimeManager.resetStartTime(p1)
            results.add(product)
            // Replaces any product already stored under the same key.
            selectedMap[keyRef.element] = product
            // Only the first product whose SKU is default-selected sets the flag; products before
            // it copy false from their SKU.
            if (!defaultSelectedFlag.element) {
                product.isDefaultSelected = sku.defaultSelected
                if (product.isDefaultSelected)
                    defaultSelectedFlag.element = true
            } else
                product.isDefaultSelected = false
        } else {
            // 不再是第一次加载则进行一次保存存储倒计时启动时间，同时进行时间判断
            val currentTime = System.currentTimeMillis()
            ProductDownTimeManager.saveStartTime(p1, currentTime)
            val realSave = if (timerEnabled) {
                val spStartTime = ProductDownTimeManager.getStartTime(p1)
                Log.d("SkuDataHolder", "spStartTime = $spStartTime")
                // 没有记录启动时间时，以当前时间加间隔小时数判断
                val isTimeEnd = if (spStartTime == -1L)
                    (external.interval * 3600000L + currentTime) >= System.currentTimeMillis()
                else
                    ProductDownTimeManager.isTimeEnd(p1, external.interval)
                // Keep the product only while its countdown is still running.
                !isTimeEnd
            } else
                true
            if (realSave) {
                results.add(product)
                selectedMap[keyRef.element] = product
                if (!defaultSelectedFlag.element) {
                    product.isDefaultSelected = sku.defaultSelected
                    if (product.isDefaultSelected)
                        defaultSelectedFlag.element = true
                } else
                    product.isDefaultSelected = false
            }
        }
    }
}
