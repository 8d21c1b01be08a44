/*
 * A no-argument function object that finishes the given activity.
 */
package com.ralvolio.translator

import com.ralvolio.translator.module.vip.VipSingleItemActivity

class ActivityFinishAction(private val activity: VipSingleItemActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
