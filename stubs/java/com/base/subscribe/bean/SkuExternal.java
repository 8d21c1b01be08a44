// Stand-in for the maker's subscription library com.base.subscribe: the extension a sku carries as JSON in
// Sku.external (parsed with Gson): the countdown interval in hours, the flags for where the sku shows, and the
// button texts. A flag the JSON leaves out follows from the interval (-1: no countdown, positive: countdown).
package com.base.subscribe.bean;

import androidx.annotation.Nullable;

public class SkuExternal {
    private int interval = -1;
    @Nullable
    private Boolean isEnableSingleSku;
    @Nullable
    private Boolean isShowEnable;
    @Nullable
    private Boolean isNotTimerSku;
    @Nullable
    private String btnText;
    @Nullable
    private String btnTag;

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    @Nullable
    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(@Nullable String btnText) {
        this.btnText = btnText;
    }

    @Nullable
    public String getBtnTag() {
        return btnTag;
    }

    public void setBtnTag(@Nullable String btnTag) {
        this.btnTag = btnTag;
    }

    /** Whether the sku shows on a single-product page; by default only with a running countdown. */
    public boolean isEnableSingleSku() {
        return isEnableSingleSku != null ? isEnableSingleSku : interval > 0;
    }

    /** Whether the sku shows on a list page; by default without a countdown or with a positive one. */
    public boolean isShowEnable() {
        return isShowEnable != null ? isShowEnable : interval == -1 || interval > 0;
    }

    public boolean isNotTimerSku() {
        return isNotTimerSku != null ? isNotTimerSku : interval <= 0;
    }
}
