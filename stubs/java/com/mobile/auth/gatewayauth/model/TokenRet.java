// Stand-in for com.mobile.auth.gatewayauth.model.TokenRet of Aliyun's one-key login SDK: a token answer
// (code, msg and, on success, token) parsed from the JSON the listeners receive.
package com.mobile.auth.gatewayauth.model;

import com.google.gson.Gson;

public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public static TokenRet fromJson(String json) {
        return new Gson().fromJson(json, TokenRet.class);
    }

    /** The JSON of an answer without token, as PhoneNumberAuthHelper hands it to the listeners. */
    public static String toJson(String code, String msg) {
        TokenRet ret = new TokenRet();
        ret.code = code;
        ret.msg = msg;
        return new Gson().toJson(ret);
    }

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public String getToken() { return token; }
}
