// Stand-in for com.tools.pay.entity.User of the maker's billing library com.tools.pay: the signed-in user a
// LoginListener receives. No sign-in succeeds here, so none is ever made by the stand-ins.
package com.tools.pay.entity;

public class User {
    private boolean vip;
    private String openId;
    private String nickName;
    private String avatar;
    private long vipExpireTimeTimestamp = -1L;

    public boolean isVip() { return vip; }
    public void setVip(boolean vip) { this.vip = vip; }
    public String getOpenId() { return openId; }
    public String getNickName() { return nickName; }
    public String getAvatar() { return avatar; }
    public long getVipExpireTimeTimestamp() { return vipExpireTimeTimestamp; }
}
