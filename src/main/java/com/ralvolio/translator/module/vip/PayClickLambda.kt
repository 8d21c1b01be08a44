/*
 * Handles a pay tap. With no network it shows a toast and stops. Otherwise it dispatches a
 * purchase whose pay way is 0 when menuImage is selected and 1 otherwise.
 */
package com.ralvolio.translator.module.vip

import android.view.View
import com.ralvolio.translator.AppContextHolder
import com.ralvolio.translator.NetworkMonitor
import com.ralvolio.translator.R
import com.ralvolio.translator.ToastUtil

class PayClickLambda(private val activity: VipSingleItemActivity) : (View) -> Unit {

    override fun invoke(v: View) {
        if (!NetworkMonitor.instance.isNetworkAvailable(AppContextHolder.context)) {
            ToastUtil.showToastResText(R.string.upgrade_download_no_network_tip)
            return
        }
        activity.viewModel?.let {
            val isChecked = activity.binding?.menuImage?.isSelected == true
            // After OnRequestItemSuccessEvent clears menuImage, the default pay way is 1.
            it.dispatch(VipSingleAction.PurchaseAction(if (isChecked) 0 else 1))
        }
    }
}
