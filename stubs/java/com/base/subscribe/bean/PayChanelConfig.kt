// Stand-in for the maker's subscription library com.base.subscribe: the pay channels a page offers
// (0 WeChat, 1 Alipay, 5 Huawei, 7 Honor).
package com.base.subscribe.bean

class PayChanelConfig(val supportPayChanelList: List<Int>?)
