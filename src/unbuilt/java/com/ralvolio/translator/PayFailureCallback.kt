/*
 * Handles a payment failure from MultProductFragment. It shows a toast, requests the show price
 * for the sku, and reports the failure to the host's subCallback if one is set.
 */
package com.ralvolio.translator

import android.widget.Toast
import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.ProductEntity
import com.tools.pay.entity.Sku

class PayFailureCallback(
    val productPosition: Int,
    val product: ProductEntity,
    val host: MultProductFragment,
    val sku: Sku
) : Function3<Sku, Int, String, Unit> {
    override fun invoke(
        sku: Sku,
        code: Int,
        msg: String
    ) {
        // Code -2 selects the cancel message; any other code shows the generic pay error.
        val errorText =
            if (code == -2) com.base.subscribe.R.string.sub_str_vip_pay_cancel else com.base.subscribe.R.string.str_vip_pay_error
        Toast.makeText(host.context, errorText, Toast.LENGTH_SHORT).show()
        val orderId = host.orderId
        // Uses the sku captured at construction, not the sku passed in.
        PaySdkManager.getShowPrice(this.sku, NoOpStringConsumer())
        val callback = host.subCallback
        if (callback != null) {
            callback.payFailed(orderId, product.createRealPayProductEntity(productPosition), code, msg)
        }
    }
}
