// Stand-in for com.huawei.hms.support.account.result.AuthAccount of Huawei Account Kit: a signed-in Huawei
// account. The app only passes it on; no Huawei sign-in exists here to produce one.
package com.huawei.hms.support.account.result;

public class AuthAccount {
}
