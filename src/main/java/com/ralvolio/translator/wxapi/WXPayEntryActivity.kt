/*
 * Receives payment results in the same way as the auth entry: the intent goes to the shared API,
 * which calls back onResp. The response is cast to PayResp, and only ERR_OK leads to work, a
 * pay_success_w report through XhReport. Cancel, denial and other codes do nothing, and the
 * activity finishes after each response.
 */
package com.ralvolio.translator.wxapi

import android.app.Activity
import android.os.Bundle
import com.ralvolio.translator.ProcessUtils
import com.ralvolio.translator.XhReport
import com.ralvolio.translator.WxApiManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WxApiManager.wxApi.value.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) = Unit

    override fun onResp(baseResp: BaseResp) {
        // Every response that reaches this activity is handled as a payment response.
        val payResp = baseResp as PayResp
        when (payResp.errCode) {
            BaseResp.ErrCode.ERR_USER_CANCEL -> {

            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {

            }
            BaseResp.ErrCode.ERR_OK -> {
                // The payment is reported only from the main process.
                if (ProcessUtils.isCurrentProcess(XhReport.context, XhReport.mainProcessName())) {
                    // Sent with no extra data and false as the final flag.
                    XhReport.report("pay_success_w", null, false)
                }
            }
            else -> {

            }
        }
        // Closes for all codes, so the activity never lingers after a result.
        finish()
    }
}
