// Stand-in for the maker's subscription library com.base.subscribe: the settings the app hands to
// SubInitManager.init, in the order MyApplication passes them.
package com.base.subscribe

import androidx.annotation.StyleRes
import com.tools.pay.Production
import com.tools.pay.PushConfig

class SubConfig(
    val channel: String,
    val appId: Int,
    val production: Production,
    val isTestMode: Boolean,
    /** Theme whose SubscribeTheme attributes give the app name and the agreement urls. */
    @StyleRes val themeRes: Int,
    val platform: String,
    /** Whether paying needs a logged-in user. */
    val forceLoginPay: Boolean,
    val pushConfig: PushConfig,
)
