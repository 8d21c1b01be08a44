// Stand-in for com.tools.pay.PushMessageHandler of the maker's billing/push library com.tools.pay: the app's
// hook for pushed notices. No push channel exists here, so nothing calls it.
package com.tools.pay

import com.tools.pay.entity.PushMessage

interface PushMessageHandler {
    fun onNewMessage(pushMessage: PushMessage)

    fun onNotificationClick(pushMessage: PushMessage)
}
