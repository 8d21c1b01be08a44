/*
 * Restarts the owner's countdown for a SKU tag, building the timer from ProductDownTimeManager's
 * remaining time and starting it with the owner's callback.
 */
package com.ralvolio.translator

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.utils.MyCountDownTimer

class SkuTimerUpdater(
    private val owner: SubMultiProductsPlanTwoFragment,
    private val product: ProductEntity
) : (String) -> Unit {

    override fun invoke(skuTag: String) {
        owner.countDownTimer?.cancel()
        // An absent external block gives an interval of 0.
        val timer = MyCountDownTimer(
            ProductDownTimeManager.getAllRemainderTime(
                skuTag,
                product.external?.interval ?: 0
            )
        )
        owner.countDownTimer = timer
        timer.start(owner.countDownCallback)
    }
}
