// Stand-in for the maker's subscription library com.base.subscribe: one product shown on a paywall. It wraps
// the sku it was built from, that sku's parsed extension, and the equivalent skus of the other pay channels
// (keyed by pay channel).
package com.base.subscribe.bean;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.subscribe.PaySdkManager;
import com.base.subscribe.R;
import com.base.subscribe.SubInitManager;
import com.base.subscribe.manager.ProductDownTimeManager;
import com.tools.pay.entity.Sku;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class ProductEntity {
    public Sku sku;
    @Nullable
    public SkuExternal external;
    public boolean isDefaultSelected;
    private final Map<Integer, Sku> paySkus = new HashMap<>();

    /** A subscription (skuType 2) renews automatically. */
    public boolean isSubProduct() {
        return sku.getSkuType() == 2;
    }

    /** The renewal period named by the sku's business type: year, 3 months, month, week, else lifetime. */
    @NonNull
    public String getRenewalPeriod() {
        Context context = SubInitManager.INSTANCE.getAppContext();
        switch (sku.getCustomBusinessType()) {
            case 0:
                return context.getString(R.string.sub_period_year);
            case 1:
                return context.getString(R.string.sub_period_quarter);
            case 2:
                return context.getString(R.string.sub_period_month);
            case 5:
                return context.getString(R.string.sub_period_week);
            default:
                return context.getString(R.string.sub_period_forever);
        }
    }

    /** Keeps the first sku stored for a pay channel; a null sku is ignored. */
    public void putPaySku(int payChannel, @Nullable Sku paySku) {
        if (paySku != null && !paySkus.containsKey(payChannel)) {
            paySkus.put(payChannel, paySku);
        }
    }

    @Nullable
    public Sku getPaySku(int payChannel) {
        return paySkus.get(payChannel);
    }

    /** A copy of this product whose sku is the one of the given pay channel, or null without such a sku. */
    @Nullable
    public ProductEntity createRealPayProductEntity(int payChannel) {
        Sku paySku = getPaySku(payChannel);
        if (paySku == null) {
            return null;
        }
        ProductEntity entity = new ProductEntity();
        entity.sku = paySku;
        entity.external = external;
        entity.isDefaultSelected = isDefaultSelected;
        entity.paySkus.putAll(paySkus);
        return entity;
    }

    /** True when the product has no countdown on the page or its countdown has run out. */
    public boolean isDownTimeFinished(@NonNull String page) {
        SkuExternal ext = external;
        if (ext == null || ext.isNotTimerSku()) {
            return true;
        }
        boolean[] finished = {true};
        PaySdkManager.INSTANCE.getTimerTag(sku, page, (String timerTag) -> {
            finished[0] = ProductDownTimeManager.INSTANCE.isTimeEnd(timerTag, ext.getInterval());
            return Unit.INSTANCE;
        });
        return finished[0];
    }

    /** The sku's tag, the key under which its countdown start is kept. */
    @NonNull
    public String getType() {
        String[] tag = {""};
        PaySdkManager.INSTANCE.getSkuTag(sku, (String skuTag) -> {
            tag[0] = skuTag;
            return Unit.INSTANCE;
        });
        return tag[0];
    }
}
