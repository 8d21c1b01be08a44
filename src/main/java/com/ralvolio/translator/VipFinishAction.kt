package com.ralvolio.translator

import com.ralvolio.translator.module.vip.VipSingleItemActivity

/**
 * Vip单项页面的结束动作
 * 关闭页面
 */
class VipFinishAction(private val activity: VipSingleItemActivity) : () -> Unit {
    override fun invoke() {
        // Closes the whole page rather than just a dialog or view.
        activity.finish()
    }
}
