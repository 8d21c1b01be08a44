/*
 * Records the current time in milliseconds as the start time for the given skuTag.
 */
package com.ralvolio.translator

import com.base.subscribe.manager.ProductDownTimeManager

object ProductDownTimeSaver : (String)-> Unit{
    override fun invoke(skuTag: String) {
        ProductDownTimeManager.saveStartTime(skuTag, System.currentTimeMillis())
    }
}
