package com.ralvolio.translator

import com.ralvolio.translator.module.setting.LogoutActivity

public suspend fun runLogout(activity: LogoutActivity) {
    // The activity finishes only on success; a false result or any thrown exception shows the
    // failure toast.
    runCatching {
        if (LogoutHelper.instance.logoutAndClearPay()) {
            ToastUtil.showToastResText(R.string.log_off_success)
            activity.finish()
        } else {
            ToastUtil.showToastResText(R.string.log_off_fail)
        }
    }

        .onFailure {

            ToastUtil.showToastResText(R.string.log_off_fail)
        }
}
