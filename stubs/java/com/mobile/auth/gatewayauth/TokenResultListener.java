// Stand-in for com.mobile.auth.gatewayauth.TokenResultListener of Aliyun's one-key login SDK: receives each
// token answer as TokenRet JSON. Here every answer is a failure (see PhoneNumberAuthHelper).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
