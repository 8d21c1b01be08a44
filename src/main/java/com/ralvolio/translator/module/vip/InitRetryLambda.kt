/*
 * Restarts the product load for the activity's fromSource, sending an InitAction marked as a
 * retry.
 */
package com.ralvolio.translator.module.vip

class InitRetryLambda(private val activity: VipSingleItemActivity) : () -> Unit {
    override fun invoke() {
        val source = activity.fromSource
        activity.viewModel?.dispatch(VipSingleAction.InitAction(source, true))
    }
}
