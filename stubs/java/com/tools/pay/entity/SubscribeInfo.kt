// Stand-in for com.tools.pay.entity.SubscribeInfo of the maker's billing library com.tools.pay: the
// auto-renewal state of one pay channel (renewalStatus 1 = renewing; amount in fen and nextTime in ms as text).
package com.tools.pay.entity

class SubscribeInfo(
    val renewalStatus: Int,
    val payChannel: Int,
    val amount: String?,
    val nextTime: String?
)
