/*
 * Holds display extras for a sku, with interval acting as the countdown: -1 means no timer, a
 * positive value means a running countdown, and zero or other negatives make isShowEnable false,
 * so interval 0 is neither timer-free nor countable.
 */
package com.ralvolio.translator.bean.sub;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SkuDetailExternal {
    @Nullable
    public String skuTopScript;//商品上边的文案
    public long interval = -1;//页面倒计时
    @Nullable
    public String btnText;//按钮上的文案
    @Nullable
    public String btnTag;//按钮上的标签
    public int isReplaceDes = 0;


    /**
     * True only for the page key page4 with a positive interval; a null page key simply fails the
     * comparison.
     */
    public boolean isEnableSingleSku(String pageKey) {
        return TextUtils.equals(pageKey,"page4") && interval > 0;
    }

    public boolean isNotTimerSku() {
        return interval == -1;
    }

    public boolean isShowEnable() {
        return interval == -1 || interval > 0;
    }

    public boolean isCanCountdown() {
        return interval > 0;
    }

    public boolean isReplaceDes() {
        return isReplaceDes == 1 ;
    }

    @NonNull
    @Override
    public String toString() {
        return "SkuDetailExternal{" +
                "skuTopScript='" + skuTopScript + '\'' +
                ", interval=" + interval +
                ", btnText='" + btnText + '\'' +
                ", btnTag='" + btnTag + '\'' +
                '}';
    }
}
