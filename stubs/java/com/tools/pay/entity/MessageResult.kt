// Stand-in for the item type of the maker's billing/push library com.tools.pay that PayPush.getMessageList
// returns. The message centre lists these under the binder it registers for PushMessage, so they are the
// same type.
package com.tools.pay.entity

typealias MessageResult = PushMessage
