// Stand-in for the message part of the maker's billing library com.tools.pay server answers (BaseResponse).
package com.tools.pay.entity;

public class ResponseMessage {
    public static final int CODE_SUCCESS = 200;

    private final int code;
    private final String messageInfo;

    public ResponseMessage(int code, String messageInfo) {
        this.code = code;
        this.messageInfo = messageInfo;
    }

    public int getCode() { return code; }
    public String getMessageInfo() { return messageInfo; }
    public boolean isSuccess() { return code == CODE_SUCCESS; }
}
