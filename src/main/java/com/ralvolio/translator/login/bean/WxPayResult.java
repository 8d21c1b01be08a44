/*
 * Holds WeChat payment parameters that Gson fills from JSON, and copies them one-to-one into a
 * WeChat SDK PayReq through toPayReq.
 */
package com.ralvolio.translator.login.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Mapped result for WeChat payment.
 */
public class WxPayResult {
    @NonNull
    String appid = "";
    @NonNull
    String noncestr = "";
    @NonNull
    String partnerid = "";
    @NonNull
    String prepayid = "";
    @NonNull
    String sign = "";
    @NonNull
    String timestamp = "";
    /**
     * The JSON key is package, a reserved word in Java, so the field takes another name and
     * SerializedName maps the key onto it.
     */
    @SerializedName("package")
    @NonNull
    String pkg = "";

    /**
     * Construct a PayReq from self's member.
     * @return new payload for WeChat payment.
     */
    public PayReq toPayReq() {
        // Builds a new PayReq on each call, so callers never share one request object.
        final PayReq result = new PayReq();
        result.appId = appid;
        result.prepayId = prepayid;
        result.timeStamp = timestamp;
        result.partnerId = partnerid;
        result.packageValue = pkg;
        result.nonceStr = noncestr;
        result.sign = sign;
        return result;
    }
}
