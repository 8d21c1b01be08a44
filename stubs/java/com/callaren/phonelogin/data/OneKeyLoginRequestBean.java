// Stand-in for com.callaren.phonelogin.data.OneKeyLoginRequestBean of the maker's login library
// com.callaren.phonelogin: the JSON body of the phone-login API (carrier token, or phone number and SMS code).
package com.callaren.phonelogin.data;

public class OneKeyLoginRequestBean {
    private String accessToken;
    private String phoneNumber;
    private String verifyCode;

    public String getAccessToken() { return accessToken; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    public String getVerifyCode() { return verifyCode; }
    public void setVerifyCode(String verifyCode) { this.verifyCode = verifyCode; }
}
