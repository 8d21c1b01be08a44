// Stand-in for the maker's subscription library com.base.subscribe: the locally kept user, built from the
// billing library's com.tools.pay.entity.User. A vipExpireTimeTimestamp of -1 marks a lifetime VIP. The
// texts may be null; callers treat them both as nullable and not, so they carry no nullness annotation.
package com.base.subscribe.bean;

public class UserInfo {
    private boolean vip;
    private boolean foreverVip;
    private String nickName;
    private String name;
    private String avatar;
    private String openId;
    private long vipExpireTimeTimestamp;

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isForeverVip() {
        return foreverVip;
    }

    public void setForeverVip(boolean foreverVip) {
        this.foreverVip = foreverVip;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public long getVipExpireTimeTimestamp() {
        return vipExpireTimeTimestamp;
    }

    public void setVipExpireTimeTimestamp(long vipExpireTimeTimestamp) {
        this.vipExpireTimeTimestamp = vipExpireTimeTimestamp;
    }
}
