/*
 * Throwable handler that ignores the error and always shows the network-error toast.
 */
package com.ralvolio.translator

object ShowErrorToast : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        ToastUtil.showToastResText(R.string.ssfyj_app_ts_net_error)
    }
}
