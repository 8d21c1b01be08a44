/*
 * Handles the user info fetched after paying for the product at the given position. A VIP user
 * gets the purchase dialog dismissed if it is showing, a success toast, a success report, a price
 * query for the SKU and the product marked purchased. A null or non-VIP user is logged and
 * reported to the subscription callback as a failure with code -1.
 */
package com.ralvolio.translator

import android.widget.Toast
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.tools.pay.entity.Sku

class PayResultHandler(
    private val position: Int,
    private val entity: ProductEntity,
    private val fragment: MultProductFragment,
    private val sku: Sku,
) : (UserInfo?) -> Unit {
    override fun invoke(userInfo: UserInfo?) {
        if (userInfo?.isVip == true) {
            if (fragment.dialog?.dialog?.isShowing == true) {
                fragment.dialog?.dismissAllowingStateLoss()
            }
            Toast.makeText(fragment.context, R.string.str_vip_pay_suc, Toast.LENGTH_SHORT).show()
            reportPaySuccess(position)
            PaySdkManager.getShowPrice(sku) { }
            MultProductFragment.markPurchased(fragment, entity)
        } else {
            Logger3.log("MultProductFragment","pay() 支付成功，但是查询User信息却不是Vip")
            fragment.subCallback?.payFailed(fragment.activity, entity.createRealPayProductEntity(position), -1, "pay() 支付成功，但是查询User信息却不是Vip")
        }
    }
}
