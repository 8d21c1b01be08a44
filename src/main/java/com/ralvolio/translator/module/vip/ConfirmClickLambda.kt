/*
 * Tapping the bound view dispatches a reload to the view model, if there is one.
 */
package com.ralvolio.translator.module.vip

import android.view.View

class ConfirmClickLambda(private val activity: VipSingleItemActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.viewModel?.dispatch(VipSingleAction.ReloadAction())
    }
}
