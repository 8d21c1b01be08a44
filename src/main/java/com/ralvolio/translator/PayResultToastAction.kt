/*
 * Toasts the cancel message when code is -2 and the error message for any other code; sku and
 * detail go unused.
 */
package com.ralvolio.translator

import android.widget.Toast
import com.base.subscribe.R
import com.tools.pay.entity.Sku

class PayResultToastAction(private val arg: SingleProductFragment) : (Sku, Int, String) -> Unit {
    public final override fun invoke(sku: Sku, code: Int, detail: String) {
        // -2 表示用户取消支付
        Toast.makeText(
            arg.context,
            if (code == -2) R.string.sub_str_vip_pay_cancel else R.string.str_vip_pay_error,
            Toast.LENGTH_SHORT
        ).show()
    }
}
