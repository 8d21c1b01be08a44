/*
 * Queries the current subscription from the pay SDK and fills the host's binding with amount, next
 * time, renewal status and channel. As a suspend function it must run in a coroutine. The root
 * becomes fully opaque whether or not data came back, and a null result leaves every field
 * unchanged.
 */
package com.ralvolio.translator

import com.base.subscribe.PaySdkManager
import com.tools.pay.PaySdk

class SubscribeInfoUpdater(private val host: StartFragment) {

    suspend fun update() {
        val subscribeInfo = if (!PaySdkManager.isSupportHuaweiPay()) {
            PaySdk.querySubscribeInfo()
        } else {
            // Passes 5 on the Huawei path, the same value the channel mapping below labels as
            // Huawei pay.
            PaySdk.querySubscribeInfo(5)
        }

        host.binding?.root?.alpha = 1f
        if (subscribeInfo != null) {
            subscribeInfo.amount?.toLong()?.let { 
                host.binding?.amountText?.text = PriceUtils.changeF2Y(it.toString())
            }
            subscribeInfo.nextTime?.toLong()?.let {
                host.binding?.nextTimeText?.text = DateFormatter.format(it, "yyyy.MM.dd HH:mm")
            }
            host.binding?.statusText?.setText(if (subscribeInfo.renewalStatus == 1) R.string.subscribe_manager_open else R.string.subscribe_manager_close)
            host.binding?.channelText?.text = host.getText(
                when (subscribeInfo.payChannel) {
                    1 -> R.string.subscribe_google_pay
                    5 -> R.string.subscribe_huawei_pay
                    else -> R.string.subscribe_google_pay
                }
            )
        }
    }
}
