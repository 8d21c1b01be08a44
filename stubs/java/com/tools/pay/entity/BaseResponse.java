// Stand-in for the response type of the maker's billing library com.tools.pay that PaySdk.cancelSubscribe
// returns: a server answer whose message says whether it worked (code 200) and why not.
package com.tools.pay.entity;

public class BaseResponse {
    private final ResponseMessage message;

    public BaseResponse(ResponseMessage message) {
        this.message = message;
    }

    public ResponseMessage getMessage() { return message; }
}
