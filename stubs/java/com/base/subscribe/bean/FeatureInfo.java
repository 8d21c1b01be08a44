// Stand-in for the maker's subscription library com.base.subscribe: one VIP feature shown in a list, an
// icon (drawable resource) and its text.
package com.base.subscribe.bean;

import androidx.annotation.DrawableRes;

public class FeatureInfo {
    @DrawableRes
    private final int icon;
    private final CharSequence msg;

    public FeatureInfo(@DrawableRes int icon, CharSequence msg) {
        this.icon = icon;
        this.msg = msg;
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }

    public CharSequence getMsg() {
        return msg;
    }
}
