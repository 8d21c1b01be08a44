/*
 * Turns the SKU list from the payment layer into ProductEntity objects for one page, and keeps a
 * separate per-page cache of raw SKU lists. A SKU is kept only if its JSON external field parses
 * to a SkuExternal and isSkuEnable accepts its pay channel; the find methods also require its
 * PaySdkManager.getSkuTag tag to equal the requested page. Huawei and Honor SKUs have price,
 * subscribePrice and showPrice rewritten in place, so callers see the changed Sku objects. SKUs
 * that share a grouping key are folded into one entity that holds several pay channels through
 * putPaySku. saveLocalDataList fills the cache, getMultiProductList and isLocalMultiHadData read
 * it, and clear and clearAll empty it.
 */
package com.base.subscribe.manager

import android.text.TextUtils

import androidx.annotation.Keep

import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.SkuExternal
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import android.util.Log
import com.tools.pay.entity.Sku
import com.tools.pay.platform.honorShowPrice
import com.tools.pay.platform.honorSubPrice
import com.tools.pay.platform.honorTrialPrice
import com.tools.pay.platform.huaweiShowPrice
import com.tools.pay.platform.huaweiSubPrice
import com.tools.pay.platform.huaweiTrialPrice
import com.tools.pay.platform.isHuaweiOnTrial

import java.util.concurrent.ConcurrentHashMap

@Keep
object SkuDataHolder {

    private const val TAG = "SkuDataHolder"

    /**
     * Maps a page name to the SKU list last saved for it, stored as the caller's own list.
     * ConcurrentHashMap rejects null keys and values, so saveLocalDataList drops a null list
     * before putting.
     */
    private val mPageDataMap = ConcurrentHashMap<String, List<Sku>>()

    private fun isSkuEnable(
        isSingle: Boolean,
        ext: SkuExternal,
        sku: Sku,
        payChanelList: List<Int>?
    ): Boolean {

        // With a configured channel list, flag becomes true when the SKU's channel is in it.
        // Otherwise the non-local return exits isSkuEnable with false, so an empty configured list
        // rejects every SKU. A null list leaves flag null.
        val flag = payChanelList?.run {
             if (payChanelList.contains(sku.payChannel)) {
                 return@run true
             } else {
                 Log.d(TAG, "当前商品 ${sku.name} 不支持支付，PayChanel => ${sku.payChannel}")
                 return false
             }
        }

        // 未配置支付渠道时，只支持渠道 0 和 1
        flag?.let {  }?:run {
            // Runs only when flag is null, because let on a non-null flag returns Unit, which is
            // not null.
            Log.d(TAG, "使用默认支持的支付方式：微信+支付宝")
            if (sku.payChannel != 0 && sku.payChannel != 1){
                Log.d(TAG, "当前商品 ${sku.name} 不支持支付，PayChanel => ${sku.payChannel}")
                return false
            }
        }

        // Once the channel check passes, isEnableSingleSku decides eligibility on single-item
        // pages and isShowEnable decides it elsewhere.
        return if (isSingle) {
            ext.isEnableSingleSku
        } else {
            ext.isShowEnable
        }
    }

    /**
     * For Honor SKUs, rewrites the price fields in place from the honor helpers; SKUs on other
     * channels and a null sku are left untouched.
     */
    private fun trySetHonorSkuInfo(sku: Sku?) {
        sku?.let {
            val isHonorSku = PaySdkManager.isHonorSku(it.payChannel)
            Log.d(TAG, "trySetHonorSkuInfo() 荣耀，isHonorSku => $isHonorSku")
            if (isHonorSku) {
                Log.d(TAG, "荣耀，旧的 sku => $it")
                sku.price = honorShowPrice(sku)
                // skuType 2 marks a subscription; any other type gets subscribePrice 0.
                val isSubSku = sku.skuType == 2
                Log.d(TAG, "荣耀，是否为订阅商品，isSubSku => $isSubSku")
                it.subscribePrice = (if (isSubSku) {
                    honorSubPrice(sku)
                } else {
                    0L
                })
                // Shows the trial price when the SKU is flagged on trial or the helper reports a
                // non-zero trial price. For example, isOnTrial false with trial price 0 shows
                // honorShowPrice.
                it.showPrice = if (!it.isOnTrial && honorTrialPrice(sku) == 0L) {
                    honorShowPrice(sku)
                } else {
                    Log.d(TAG, "荣耀，当前商品为试用商品 , 价格 => ${honorTrialPrice(sku)}")
                    honorTrialPrice(sku)
                }
                Log.d(TAG, "荣耀，设置过的 sku => $it")
            }
        }
    }

    /***
     * 处理华为价格相关逻辑
     */
    private fun trySetHuaWeiSkuInfo(sku: Sku?) {

        sku?.let {

            //判断是否为华为平台的商品
            val isHuaweiSku = PaySdkManager.isHuaWeiSku(it.payChannel)
            Log.d(TAG, "trySetHuaWeiSkuInfo() 华为，isHwSku => $isHuaweiSku")

            if (isHuaweiSku) {
                Log.d(TAG, "华为，旧的 sku => $it")
                it.price = huaweiShowPrice(sku)
                //是否为订阅商品
                val isSubSku = sku.skuType == 2
                Log.d(TAG, "华为，是否为订阅商品，isSubSku => $isSubSku")
                it.subscribePrice = if (isSubSku) {
                    huaweiSubPrice(sku)
                } else {
                    0L
                }
                // Unlike the Honor path, the trial decision uses isHuaweiOnTrial rather than a
                // zero check on the trial price.
                it.showPrice = if (!it.isOnTrial && !isHuaweiOnTrial(sku)) {
                    huaweiShowPrice(sku)
                } else {
                    Log.d(TAG, "华为，当前商品为试用商品 , 价格 => ${huaweiTrialPrice(sku)}")
                    huaweiTrialPrice(sku)
                }
                Log.d(TAG, "华为，设置过的 sku => $it")
            }
        }

    }

    /**
     * 清除某个页面的缓存数据
     */
    fun clear(page: String) {
        // Removing a page that was never saved has no effect.
        mPageDataMap.remove(page)
    }

    /**
     * 查找是否有目标商品存在
     *
     * @param isSingle true->查找需要展示的单品
     * @param targetSubPage 目标商品
     */
    fun findFirstTargetSku(
        isSingle: Boolean = false,
        targetSubPage: String,
        paySdkSkuList: List<Sku>?,
        payChanelConfig: PayChanelConfig? = null
    ): ProductEntity? {
        Log.i(TAG, "本次要查找的目标商品类型 subType = $targetSubPage")
        // Holds the first entity created. The first pass builds only default-selected SKUs, so a
        // matching default wins over earlier non-default matches.
        var targetSubSku: ProductEntity? = null

        // Local to this call and keyed by the tag alone, so all matching SKUs with the same tag
        // collapse into one entity.
        val featuresMap = ConcurrentHashMap<String, ProductEntity>()

        paySdkSkuList?.let { skuArr ->
            // 先处理默认选中的商品
            skuArr.forEach { sku ->
                trySetHuaWeiSkuInfo(sku)
                // Prices are rewritten for every SKU here, before any filtering, so the second
                // pass also sees the adjusted values.
                trySetHonorSkuInfo(sku)
                if (sku.defaultSelected) {
                    PaySdkManager.getSkuTag(sku) { tag ->
                        createNewSkuDetail(isSingle, targetSubPage, sku, payChanelConfig)?.let { entity ->
                            entity.isDefaultSelected = true
                            entity.putPaySku(sku.payChannel, sku)
                            featuresMap[tag] = entity
                            if (targetSubSku == null) {
                                targetSubSku = entity
                            }
                        }
                    }
                }

            }
            // 满足条件的商品
            skuArr.forEach { sku ->
                PaySdkManager.getSkuTag(sku) { tag ->
                    // 已有相同特征的商品，只追加支付渠道
                    val existEntity = featuresMap[tag]
                    // A SKU whose tag already has an entity, including the default SKU from the
                    // first pass, only adds its channel to that entity.
                    if (existEntity != null) {
                        existEntity.putPaySku(sku.payChannel, sku)
                        return@getSkuTag
                    }
                    // createNewSkuDetail returns null unless the tag equals targetSubPage, so SKUs
                    // with other tags are dropped.
                    createNewSkuDetail(isSingle, targetSubPage, sku, payChanelConfig)?.let { entity ->
                        entity.putPaySku(sku.payChannel, sku)
                        featuresMap[tag] = entity
                        if (targetSubSku == null) {
                            targetSubSku = entity
                        }
                    }
                }
            }
        }

        // Reflects only the getSkuTag callbacks that ran before this point. It is null when the
        // list is null or when nothing matched.
        return targetSubSku
    }

    /**
     * 查找单品商品
     *
     * @param page 展示的页面
     */
    fun findSingleSku(
        page: String,
        paySdkSkuList: List<Sku>?,
        payChanelConfig: PayChanelConfig? = null
    ): ProductEntity? {
        // The same search with isSingle true, so isEnableSingleSku decides eligibility.
        return findFirstTargetSku(true, targetSubPage = page, paySdkSkuList, payChanelConfig)
    }

    /**
     * 查找折扣商品
     *
     * @param page 展示的页面
     */
    fun findDiscountSku(
        page: String,
        paySdkSkuList: List<Sku>?,
        payChanelConfig: PayChanelConfig? = null
    ): ProductEntity? {
        // Uses isSingle false; findUnPayDialogSku and findExitDialogSku run the identical search.
        return findFirstTargetSku(targetSubPage = page, paySdkSkuList = paySdkSkuList, payChanelConfig = payChanelConfig)
    }

    /**
     * 查找未支付对话框商品
     *
     * @param page 展示的页面
     */
    fun findUnPayDialogSku(
        page: String,
        paySdkSkuList: List<Sku>?,
        payChanelConfig: PayChanelConfig? = null
    ): ProductEntity? {
        return findFirstTargetSku(targetSubPage = page, paySdkSkuList = paySdkSkuList, payChanelConfig = payChanelConfig)
    }

    /**
     * 退出拦截弹框
     *
     * @param page 展示的页面
     */
    fun findExitDialogSku(
        page: String,
        paySdkSkuList: List<Sku>?,
        payChanelConfig: PayChanelConfig? = null
    ): ProductEntity? {
        return findFirstTargetSku(targetSubPage = page, paySdkSkuList = paySdkSkuList, payChanelConfig = payChanelConfig)
    }


    /**
     * 获取某个页面缓存的商品列表
     *
     * @param page 外部可知的商品展示页面
     * @return 该页面缓存的商品列表
     */
    fun getMultiProductList(page: String): List<Sku>? {
        return mPageDataMap[page]
    }

    /**
     * 本地是否有该页面的数据
     *
     * @param page 商品展示的页面
     */
    fun isLocalMultiHadData(page: String): Boolean {
        val productList = getMultiProductList(page)
        // False both for a page that was never saved and for a saved empty list.
        return if (productList.orEmpty().isNotEmpty()) {
            true
        } else {
            false
        }
    }

    /**
     * 构建新的商品数据
     */
    fun createNewSkuDetail(
        isSingle: Boolean,
        targetSubPage: String,
        sku: Sku,
        payChanelConfig: PayChanelConfig?
    ): ProductEntity? {

        var skuDetail: ProductEntity? = null

        // 检测对象中存在 扩展字段，才执行处理
        if (!TextUtils.isEmpty(sku.external)) {
            val externalJson = sku.external
            // A JSON literal null yields a null SkuExternal, and this method then returns null.
            val skuExternal =
                Gson().fromJson<SkuExternal>(externalJson, TypeToken.get(SkuExternal::class.java).type)

            skuExternal?.let {

                // Passes only the configured channel list, so a null payChanelConfig falls back to
                // channels 0 and 1.
                val target =
                    isSkuEnable(isSingle, it, sku, payChanelConfig?.supportPayChanelList)
                Log.i(
                    TAG,
                    "${sku.name} , payChannel = ${sku.payChannel} , interval = ${it.interval} , 是否为目标商品 = $target"
                )
                if (target) {
                    //匹配商品的类型与目标类型

                    PaySdkManager.getSkuTag(sku){ tag->
                        if (tag == targetSubPage) {
                            // skuDetail is set only if getSkuTag runs this callback before the
                            // method returns below.
                            skuDetail = ProductEntity().apply {
                                this.sku = sku
                                this.external = it
                            }
                        }
                    }

                }
            }

        }
        return skuDetail
    }

    /**
     * 保存某个页面的商品列表
     */
    fun saveLocalDataList(
        page: String,
        list: List<Sku>?
    ) {
        // Empty page names and null lists are ignored, and any earlier entry for that page stays
        // in place.
        if (TextUtils.isEmpty(page))
            return
        list?.run {
            mPageDataMap.put(page, list)
        }
    }

    /**
     * 合并支付平台返回的商品列表
     *
     * @param pageType 商品展示场景
     * @param isSingle 是否为单品页面
     * @param paySdkSkuList 支付平台返回的商品列表
     * @param isRemoveCountDownProduct 当没有匹配成功时，是否移除倒计时商品
     */
    @Keep
    fun mergeSkuList(
        pageType: String,
        isSingle: Boolean,
        paySdkSkuList: List<Sku>?,
        payChanelConfig: PayChanelConfig? = null,
        isRemoveCountDownProduct: Boolean = true
    ): List<ProductEntity> {
        val targetSkuList = mutableListOf<ProductEntity>()
        Log.i(TAG, "本次要合并的商品页面类型 pageType = $pageType")

        // 以特征为key的商品集合
        val featuresMap = ConcurrentHashMap<String, ProductEntity>()
        // Set once a timer SKU is accepted. From then on, later SKUs lose their own default
        // selection.
        var isHadTimer = false

        paySdkSkuList?.let { skuArr ->

            skuArr.forEach { sku ->
                // 检测对象中存在 扩展字段，才执行处理
                if (!TextUtils.isEmpty(sku.external)) {
                    val externalJson = sku.external
                    val skuExternal =
                        Gson().fromJson<SkuExternal>(externalJson, TypeToken.get(SkuExternal::class.java).type)
                            ?: run {
                                Log.i(TAG, "${sku.name} 的 external 信息不对")
                                // Skips only this SKU; the loop continues with the next one.
                                return@forEach
                            }

                    val target =
                        isSkuEnable(
                            isSingle,
                            skuExternal,
                            sku,
                            payChanelConfig?.supportPayChanelList
                        )

                    Log.i(
                        TAG,
                        "${sku.name} , payChannel = ${sku.payChannel} , interval = ${skuExternal.interval} , 是否为目标商品 = $target"
                    )
                    if (target) {
                        // Unlike findFirstTargetSku, prices are rewritten only for SKUs that pass
                        // isSkuEnable.
                        trySetHuaWeiSkuInfo(sku)
                        trySetHonorSkuInfo(sku)

                        //商品的特征值
                        var productTag = sku.run { name + price + skuType }

                        // The grouping key joins name, the price rewritten above, skuType and the
                        // tag. For example, name VIP, price 1800, skuType 2 and tag month give
                        // VIP18002month, so SKUs that differ only in channel share one key.
                        PaySdkManager.getSkuTag(sku){ tag->
                            productTag+=tag
                        }
                        Log.i(TAG, "当前sku的特征值 = $productTag")

                        // 是否包含该特征的标签
                        if (featuresMap.containsKey(productTag)) {
                            val existSkuEntity = featuresMap[productTag] // 拿出来用的
                            if (isHadTimer) {
                                // 已存在计时器商品时，取消当前商品的默认选中
                                sku.defaultSelected = false
                            } else { // 没有计时器商品时，沿用当前商品的默认选中
                                if (sku.defaultSelected) {
                                    existSkuEntity?.isDefaultSelected = true // 默认选中
                                }
                            }
                            // The duplicate never becomes its own entity; it only adds its channel
                            // to the existing one.
                            existSkuEntity?.putPaySku(sku.payChannel, sku)
                        } else {
                            val newEntity = ProductEntity().apply {
                                this.sku = sku
                                this.external = skuExternal
                            }.also { productEntity ->
                                productEntity.putPaySku(sku.payChannel, sku)
                            }

                            val isNotTimerSku =  skuExternal.isNotTimerSku()

                            // A timer SKU (isTimer true and not marked as a non-timer SKU) clears
                            // the default flag on every listed entity and takes it. A countdown
                            // SKU that did not match is skipped when isRemoveCountDownProduct is
                            // true, and it is also kept out of featuresMap, so a later SKU with
                            // the same key gets its own timer check.
                            PaySdkManager.getTimerTag(sku,pageType){ isTimer, _ ->
                                if (isTimer && !isNotTimerSku) {
                                    // 保证只有一个计时器商品默认选中
                                    isHadTimer = true
                                    targetSkuList.forEach { entity ->
                                        entity.isDefaultSelected = false
                                    }
                                    newEntity.isDefaultSelected = true
                                } else {
                                    // 未匹配成功的倒计时商品不加入列表
                                    if (!isNotTimerSku && isRemoveCountDownProduct) {
                                        return@getTimerTag
                                    }
                                    if (isHadTimer) {
                                        sku.defaultSelected = false
                                    }
                                    // 列表中没有默认选中的商品时，才沿用当前商品的默认选中
                                    if (sku.defaultSelected && targetSkuList.none { entity -> entity.isDefaultSelected }) {
                                        newEntity.isDefaultSelected = true
                                    }
                                }
                                // Both the timer branch and the ordinary branch reach here, so
                                // list order follows the first accepted SKU of each key.
                                featuresMap[productTag] = newEntity
                                targetSkuList.add(newEntity)
                            }
                        }
                    }
                } else {
                    Log.i(TAG, "${sku.name} 的 external 信息为 null")
                }
            }
        }

        Log.i(TAG, "最终查询的结果数 targetSkuList.size = ${targetSkuList.size}")
        // Empty when paySdkSkuList is null or when no SKU qualified.
        return targetSkuList
    }

    fun clearAll() {
        // Empties the cache for every page at once.
        mPageDataMap.clear()
    }

}
