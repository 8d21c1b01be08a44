/*
 * Picks the second pay way: it selects the clicked view, clears menuImage and sends pay-way index
 * 1.
 */
package com.ralvolio.translator.module.vip

import android.view.View

class PayWaySecondClickListener(private val activity: VipSingleItemActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        view.isSelected = true
        activity.binding?.menuImage?.setSelected(false)
        activity.viewModel?.dispatch(VipSingleAction.PayWaysSelectedAction(1))
    }
}
