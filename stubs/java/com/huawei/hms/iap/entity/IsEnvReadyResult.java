// Stand-in for com.huawei.hms.iap.entity.IsEnvReadyResult of Huawei IAP: the answer to "is IAP usable here".
// The app only passes it on; no Huawei IAP exists here to produce one.
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult {
}
