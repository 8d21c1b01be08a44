// Stand-in for com.tools.pay.PushConfig of the maker's billing/push library com.tools.pay: the push keys and
// the app's handler, handed to the subscription library at start. Only held here.
package com.tools.pay

class PushConfig(val appKey: String, val appSecret: String, val handler: PushMessageHandler)
