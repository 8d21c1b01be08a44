// Stand-in for com.huawei.hms.iap.entity.StartIapActivityResult of Huawei IAP: the answer to a request for
// the IAP page. The app only passes it on; no Huawei IAP exists here to produce one.
package com.huawei.hms.iap.entity;

public class StartIapActivityResult {
}
