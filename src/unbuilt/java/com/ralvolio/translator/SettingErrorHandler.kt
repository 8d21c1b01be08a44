/*
 * Error callback for SettingActivity that shows the fixed R.string.fpa2905 toast for any
 * Throwable, whatever its type or message.
 */
package com.ralvolio.translator

import com.ralvolio.translator.module.setting.SettingActivity

class SettingErrorHandler(private val activity: SettingActivity) :
    Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        ToastUtil.showToastResText(R.string.fpa2905)
        SettingActivity.defaultFlag
        activity.getSimpleClassName()
        it.message
    }

}
