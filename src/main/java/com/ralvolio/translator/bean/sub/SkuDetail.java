/*
 * Wraps one purchasable sku with its display extras and a map from payment way to the sku used for
 * that way. Callers register per-way skus with putPaySku and later fetch them by way, while the
 * remaining flags read either the wrapped sku or the external extras.
 */
package com.ralvolio.translator.bean.sub;

import androidx.annotation.NonNull;

import com.ralvolio.translator.AppContextHolder;
import com.tools.pay.entity.Sku;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SkuDetail {
    public static final int PAY_WAY_WX = 0;//微信
    public static final int PAY_WAY_ZFB = 1;//支付宝
    public boolean isDefaultSelected;//是否默认选中的sku
    /**
     * Keyed by payment way; the first sku put for a way is kept and later ones are ignored.
     */
    private final Map<Integer,Sku> mPayTypeSku = new HashMap<>();//<支付类型，Sku>
    public Sku sku;
    public SkuDetailExternal external;

    /**
     * Picks a string resource by the sku's custom business type, with type 1 prefixed by the digit
     * 3 and unlisted types falling to the last resource; sku must be non-null here.
     */
    public String getRenewalPeriod() {
        AppContextHolder.getString(2131821322);

        switch (sku.getCustomBusinessType()) {
            case 0:
                return AppContextHolder.getString(2131821323);
            case 1:
                return "3" + AppContextHolder.getString(2131821266) + AppContextHolder.getString(2131821321);
            case 2:
                return AppContextHolder.getString(2131821321);
            case 5:
                return AppContextHolder.getString(2131821322);
            default:
                break;
        }
        return AppContextHolder.getString(2131821320);
    }

    public void putPaySku(int payWay,Sku skuItem) {
        if(skuItem  == null) {
            return;
        }
        if(!mPayTypeSku.containsKey(payWay)) {
            mPayTypeSku.put(payWay,skuItem);
        }
    }

    public Sku getCurrentPaySku(int currentPayChannel) {
        return getPaySku(currentPayChannel);
    }

    public Sku getPaySku(int payWay) {
        return mPayTypeSku.get(payWay);
    }

    /**
     * Requires a non-null sku; type 2 counts as auto-renewal.
     */
    public boolean isAutoRenewalItem() {
        return sku.getSkuType() == 2;
    }

    public boolean isEnable() {
        return sku != null && external != null;
    }

    public boolean isReplaceDes() {
        return external != null && external.isReplaceDes();
    }

    public boolean isShowCountdown() {
        return external != null && external.isCanCountdown();
    }

    public boolean isWxPay() {
        return sku != null && sku.getPayChannel() == 0;
    }

    public boolean isZhiFuBaoPay() {
        return sku != null && sku.getPayChannel() == 1;
    }

    /**
     * The map's live key set, so it reflects ways added later.
     */
    public Set<Integer> supportPayChannel() {
        return mPayTypeSku.keySet();
    }

    @NonNull
    @Override
    public String toString() {
        return "SkuDetail {"  +
                "isDefaultSelected = " + isDefaultSelected +
                " , mPayTypeSku = " + mPayTypeSku +
                "}";
    }
}
