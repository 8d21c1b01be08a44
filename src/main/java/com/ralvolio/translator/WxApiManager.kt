package com.ralvolio.translator

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Job

/**
 * The app's handle on WeChat's OpenSDK, created and registered on first use. Without WeChat on the
 * device, the SDK reports it as not installed and sends nothing.
 */
object WxApiManager {
    /** Placeholder: the real WeChat app id must be supplied. */
    const val APP_ID = "YOUR_WECHAT_APP_ID"

    val wxApi: Lazy<IWXAPI> = lazy {
        WXAPIFactory.createWXAPI(AppContextHolder.context, APP_ID, true).apply { registerApp(APP_ID) }
    }

    /** The running exchange of a WeChat auth code; a new code cancels the previous one. */
    var authJob: Job? = null
}
