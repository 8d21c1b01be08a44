package com.ralvolio.translator

import com.ralvolio.translator.module.multiple.ManageAutoRenewalActivity

/**
 * Every failure, whatever its type or message, ends in the same no-data toast.
 */
class AutoRenewalErrorHandler(
    private val activity: ManageAutoRenewalActivity
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Tag and message are only read; nothing is logged
        activity.getLogTag()
        it.message
        ToastUtil.showToastResText(R.string.text_subscribe_auto_no_data)
    }
}
