/*
 * Runs with the refreshed user info after a single-product purchase. The loading dialog is always
 * dismissed first, and a null or non-VIP result ends there. A VIP result shows a success toast,
 * followed by the forever or auto-renewal success dialog chosen by the sku.
 */
package com.ralvolio.translator

import android.util.Log
import android.widget.Toast

import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog
import com.base.subscribe.module.product.dialog.ForeverVipBuySuccessDialog
import com.tools.pay.entity.Sku

class SingleProductPaySuccessCallback(
    private val fragment: SingleProductFragment,
    private val sku: Sku,
) : (UserInfo?) -> Unit {

    override fun invoke(userInfo: UserInfo?) {
        fragment.dismissLoadingDialog()
        Log.d("SingleProductFragment", "vip状态:${userInfo?.isVip}")
        if (userInfo?.isVip != true) {
            return
        }
        Toast.makeText(fragment.activity, com.base.subscribe.R.string.str_vip_pay_suc, Toast.LENGTH_SHORT).show()
        if (PaySdkManager.isForeverVipSku(sku)) {
            // Closing either dialog finishes the fragment's activity.
            ForeverVipBuySuccessDialog.newInstance().showDialog(
                fragment.parentFragmentManager,
            ) { fragment.finishActivity() }
        } else {
            AutoRenewalVipBuySuccessDialog.newInstance().showDialog(
                fragment.parentFragmentManager,
            ) { fragment.finishActivity() }
        }
    }
}
