/*
 * Receives the result of an auth request. onCreate hands the launching intent to the shared API,
 * which calls back onResp on this activity. Only a successful SendAuth response that carries a
 * code starts work: any previous auth job is cancelled, and WxAuthTask runs with the code in the
 * app-wide scope. Every response ends with finish.
 */
package com.ralvolio.translator.wxapi

import android.app.Activity
import android.os.Bundle
import com.ralvolio.translator.WxApiManager
import com.ralvolio.translator.WxAuthTask
import com.ralvolio.translator.AppScopes
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import kotlinx.coroutines.launch

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WxApiManager.wxApi.value.handleIntent(intent, this)
    }

    /**
     * Incoming requests are ignored; only responses are handled.
     */
    override fun onReq(baseReq: BaseReq) = Unit

    override fun onResp(baseResp: BaseResp) {
        when (baseResp) {
            is SendAuth.Resp -> {
                when (baseResp.errCode) {
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {

                    }
                    BaseResp.ErrCode.ERR_AUTH_DENIED -> {

                    }
                    BaseResp.ErrCode.ERR_OK -> {
                        // A success response with a null code starts nothing.
                        baseResp.code?.let { code ->
                            WxApiManager.authJob?.cancel()
                            // Launched in the app-wide scope because finish below ends this
                            // activity at once; cancelling first leaves only the newest code being
                            // processed.
                            WxApiManager.authJob = AppScopes.appScope.launch { WxAuthTask(code).run() }
                        }
                    }
                    else -> {

                    }
                }
            }
            else -> Unit
        }
        // Reached for every response type and error code, so the activity never stays open.
        finish()
    }
}
