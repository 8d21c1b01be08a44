/*
 * Flips the clicked view's selected state, sending the new value to the view model as the
 * agreement choice.
 */
package com.ralvolio.translator.module.vip

import android.view.View

class AgreeToggleClickListener(private val activity: VipSingleItemActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val newSelected = !view.isSelected
        activity.viewModel?.dispatch(VipSingleAction.IvAgreeAction(newSelected))
        view.setSelected(newSelected)
    }
}
