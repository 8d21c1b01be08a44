// Stand-in for com.callaren.phonelogin.data.OneKeyLoginResultBean of the maker's login library
// com.callaren.phonelogin: the JSON answer of the phone-login API; message.code 200 is a successful login.
package com.callaren.phonelogin.data;

public class OneKeyLoginResultBean {
    private Message message;

    public Message getMessage() { return message; }

    public static class Message {
        private int code;
        private String messageInfo;

        public int getCode() { return code; }
        public String getMessageInfo() { return messageInfo; }
    }
}
