// Stand-in for com.mobile.auth.gatewayauth.PhoneNumberAuthHelper of Aliyun's one-key login SDK. No carrier
// can be reached here, so every token request (getLoginToken, accelerateLoginPage) fails with code 600007
// (no SIM card), delivered through the listener; no login page is ever shown.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {
    public static final String CODE_NO_SIM = "600007";
    private static final String MSG_NO_SIM = "No SIM card detected";
    private static PhoneNumberAuthHelper instance;

    private TokenResultListener authListener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.authListener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        authListener = listener;
    }

    public void getLoginToken(Context context, int timeout) {
        if (authListener != null) {
            authListener.onTokenFailed(TokenRet.toJson(CODE_NO_SIM, MSG_NO_SIM));
        }
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        listener.onTokenFailed("", TokenRet.toJson(CODE_NO_SIM, MSG_NO_SIM));
    }

    /** No login page is ever shown here, so there is no loading to hide. */
    public void hideLoginLoading() {
    }

    /** No login page is ever shown here, so there is none to quit. */
    public void quitLoginPage() {
    }
}
