package com.ralvolio.translator

/**
 * The sku whose limited-offer countdown (VipCountDownTimeInfo's "MyStartTime_<sku>" and
 * "MyCountdownTime_<sku>") sends VipNavigator to the single-item page. Empty: no offer is bound.
 */
object VipCountDownTimeManager {
    var skuId: String = ""
}
