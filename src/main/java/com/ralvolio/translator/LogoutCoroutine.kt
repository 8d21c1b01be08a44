/*
 * Suspending logout step: clears account and pay state through LogoutHelper, toasts the outcome
 * and finishes the activity only on success; a thrown exception also gets the failure toast.
 */
package com.ralvolio.translator

import com.ralvolio.translator.module.setting.LogoutActivity

public suspend fun runLogout(activity: LogoutActivity) {
    runCatching {
        if (LogoutHelper.logoutAndClearPay()) {
            ToastUtil.showToastResText(R.string.ssfyj_app_ts_logout_account_suc)
            activity.finish()
        } else {
            ToastUtil.showToastResText(R.string.ssfyj_app_hello_logout_account_failed)
        }
    }

        .onFailure {

            ToastUtil.showToastResText(R.string.ssfyj_app_hello_logout_account_failed)
        }
}
