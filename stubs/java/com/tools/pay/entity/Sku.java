// Stand-in for com.tools.pay.entity.Sku of the maker's billing library com.tools.pay: one product of one pay
// channel as the billing server lists it (prices in fen). Here PaySdk holds a few of them as data.
package com.tools.pay.entity;

public class Sku {
    private String id;
    private String productId;
    private String name;
    private String title;
    private String description;
    private String detail;
    /** 0 WeChat, 1 Alipay, 5 Huawei, 7 Honor (the values the callers test). */
    private int payChannel;
    /** 2 is a subscription (auto-renewal). */
    private int skuType;
    /** 0 year, 1 quarter, 2 month, 5 week, anything else lifetime (SkuDetail.getRenewalPeriod). */
    private int customBusinessType;
    /** 1 is a one-time purchase. */
    private int purchaseType;
    /** VIP days the purchase gives; -1 for lifetime. */
    private int days;
    private long price;
    private long subscribePrice;
    private long showPrice;
    private long originalPrice;
    private long renewalPrice;
    private boolean defaultSelected;
    private boolean onTrial;
    /** JSON read by the subscription library as its SkuExternal. */
    private String external;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getDetail() { return detail; }
    public void setDetail(String detail) { this.detail = detail; }
    public int getPayChannel() { return payChannel; }
    public void setPayChannel(int payChannel) { this.payChannel = payChannel; }
    public int getSkuType() { return skuType; }
    public void setSkuType(int skuType) { this.skuType = skuType; }
    public int getCustomBusinessType() { return customBusinessType; }
    public void setCustomBusinessType(int customBusinessType) { this.customBusinessType = customBusinessType; }
    public int getPurchaseType() { return purchaseType; }
    public void setPurchaseType(int purchaseType) { this.purchaseType = purchaseType; }
    public int getDays() { return days; }
    public void setDays(int days) { this.days = days; }
    public long getPrice() { return price; }
    public void setPrice(long price) { this.price = price; }
    public long getSubscribePrice() { return subscribePrice; }
    public void setSubscribePrice(long subscribePrice) { this.subscribePrice = subscribePrice; }
    public long getShowPrice() { return showPrice; }
    public void setShowPrice(long showPrice) { this.showPrice = showPrice; }
    public long getOriginalPrice() { return originalPrice; }
    public void setOriginalPrice(long originalPrice) { this.originalPrice = originalPrice; }
    public long getRenewalPrice() { return renewalPrice; }
    public void setRenewalPrice(long renewalPrice) { this.renewalPrice = renewalPrice; }
    public boolean getDefaultSelected() { return defaultSelected; }
    public void setDefaultSelected(boolean defaultSelected) { this.defaultSelected = defaultSelected; }
    public boolean isOnTrial() { return onTrial; }
    public void setOnTrial(boolean onTrial) { this.onTrial = onTrial; }
    public String getExternal() { return external; }
    public void setExternal(String external) { this.external = external; }

    @Override
    public String toString() {
        return "Sku{id=" + id + ", name=" + name + ", payChannel=" + payChannel + ", skuType=" + skuType
                + ", price=" + price + ", showPrice=" + showPrice + ", subscribePrice=" + subscribePrice + "}";
    }
}
