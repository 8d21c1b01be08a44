// Stand-in for com.tools.pay.entity.User of the maker's billing library com.tools.pay: the signed-in user a
// LoginListener receives. No sign-in succeeds here, so none is ever made by the stand-ins.
package com.tools.pay.entity;

public class User {
    private boolean vip;

    public boolean isVip() { return vip; }
    public void setVip(boolean vip) { this.vip = vip; }
}
