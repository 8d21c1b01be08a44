// Stand-in for the Youdao ASR SDK's com.youdao.ydasr.asrengine.model.AsrResult (vendor AAR, served by no registry):
// one message of the streaming recognition, parsed by Gson from the server's JSON ({"errorCode": "0",
// "result": {"context": ..., "tranContent": ..., "partial": ...}}), plus the fields the client sets on it.
package com.youdao.ydasr.asrengine.model;

public final class AsrResult {
    private String errorCode;
    private Result result;
    private String lang;
    private int segId;
    private String text;
    private AsrResultCode code;
    private transient boolean timeout;

    public String getErrorCode() {
        return errorCode;
    }

    public Result getResult() {
        return result;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public int getSegId() {
        return segId;
    }

    public String getText() {
        return text;
    }

    public AsrResultCode getCode() {
        return code;
    }

    /**
     * Whether the client gave up waiting for more text of this segment.
     */
    public boolean isTimeout() {
        return timeout;
    }

    public void setTimeout(boolean timeout) {
        this.timeout = timeout;
    }

    /**
     * The recognised text (context) and its translation (tranContent); partial is true while the sentence goes on.
     */
    public static final class Result {
        private String context;
        private String tranContent;
        private Boolean partial;

        public String getContext() {
            return context;
        }

        public String getTranContent() {
            return tranContent;
        }

        public Boolean getPartial() {
            return partial;
        }
    }
}
