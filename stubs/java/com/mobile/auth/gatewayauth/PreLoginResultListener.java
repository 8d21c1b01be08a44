// Stand-in for com.mobile.auth.gatewayauth.PreLoginResultListener of Aliyun's one-key login SDK: receives the
// answer to accelerateLoginPage. Here it is always a failure (see PhoneNumberAuthHelper).
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String result);
}
