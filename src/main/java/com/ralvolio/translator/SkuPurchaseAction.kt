package com.ralvolio.translator

import com.base.subscribe.UserManager
import com.tools.pay.entity.Sku

/**
 * sku 购买事件
 */
class SkuPurchaseAction(
    private val host: SingleProductFragment,
    private val sku: Sku
) : (Sku) -> Unit {
    /**
     * Reporting and the user-info refetch both use the sku given at construction, and the callback
     * gets the same host and sku.
     */
    override fun invoke(paidSku: Sku) {
        // 上报支付成功的渠道
        UiUtils.reportPaySuccess(sku.payChannel)
        // 确保 loading 窗提示
        if (!host.loadingDialog.value.isShowing) {
            // The dialog is shown only when it is not already showing, so a repeated success
            // callback does not call show() again.
            host.loadingDialog.value.show()
        }
        // 支付成功后重新获取用户信息
        UserManager.fetchUserInfo(SingleProductPaySuccessCallback(
            fragment = host, sku = sku)
        )
    }
}
