/*
 * Picks the first pay way: it selects the clicked view, clears moreImage and sends pay-way index
 * 0.
 */
package com.ralvolio.translator.module.vip

import android.view.View

class PayWayFirstClickListener(private val activity: VipSingleItemActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        view.isSelected = true
        activity.binding?.moreImage?.setSelected(false)
        activity.viewModel?.dispatch(VipSingleAction.PayWaysSelectedAction(0))
    }
}
