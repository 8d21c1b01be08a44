package com.ralvolio.translator

import com.tools.pay.entity.SubscribeInfo

/**
 * Shows the auto-renewal ResultLoadCoroutine found (its pay channel, or -1 with none) on
 * AutoRenewalFragment; only a running renewal offers the cancel label.
 */
class RenewalInfoCallback(private val fragment: AutoRenewalFragment) : (SubscribeInfo?, Int) -> Unit {
    override fun invoke(info: SubscribeInfo?, payChannel: Int) {
        fragment.renewalState = payChannel
        val binding = fragment.binding ?: return
        if (info == null) {
            binding.priceView.text = ""
            binding.timeView.text = ""
            binding.cancelView.setText(R.string.ssfyj_app_str_no_auto_sub_vip_info)
            return
        }
        binding.priceView.text = info.amount?.let { "¥" + PriceUtils.changeF2Y(it) }
        binding.timeView.text = info.nextTime?.toLongOrNull()?.let { DateFormatter.format(it, "yyyy.MM.dd HH:mm") }
        binding.cancelView.setText(R.string.ssfyj_app_str_cancel_auto_renewal)
    }
}
