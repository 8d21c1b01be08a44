// Stand-in for com.tools.pay.entity.SubscribeRecord of the maker's billing library com.tools.pay: one line of
// the purchase history PaySdk.querySubscribeRecord lists (times and channel already formatted for display).
package com.tools.pay.entity;

public class SubscribeRecord {
    private String vipStartTimeStr;
    private String vipEndTimeStr;
    private String appName;
    private String channelStr;
    private String payTimeStr;
    private String transactionId;

    public SubscribeRecord(String vipStartTimeStr, String vipEndTimeStr, String appName, String channelStr,
                           String payTimeStr, String transactionId) {
        this.vipStartTimeStr = vipStartTimeStr;
        this.vipEndTimeStr = vipEndTimeStr;
        this.appName = appName;
        this.channelStr = channelStr;
        this.payTimeStr = payTimeStr;
        this.transactionId = transactionId;
    }

    public String getVipStartTimeStr() { return vipStartTimeStr; }
    public String getVipEndTimeStr() { return vipEndTimeStr; }
    public String getAppName() { return appName; }
    public String getChannelStr() { return channelStr; }
    public String getPayTimeStr() { return payTimeStr; }
    public String getTransactionId() { return transactionId; }
}
