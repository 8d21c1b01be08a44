// Stand-in for com.callaren.phonelogin.data.OneKeyLoginResultBean of the maker's login library
// com.callaren.phonelogin: the JSON answer of the phone-login API; message.code 200 is a successful login, whose result is the account signed in.
package com.callaren.phonelogin.data;

public class OneKeyLoginResultBean {
    private Message message;
    private Account result;

    public Message getMessage() { return message; }
    public Account getResult() { return result; }

    public static class Message {
        private int code;
        private String messageInfo;

        public int getCode() { return code; }
        public String getMessageInfo() { return messageInfo; }
    }

    public static class Account {
        private String openId;
        private String nickName;

        public String getOpenId() { return openId; }
        public String getNickName() { return nickName; }
    }
}
