// Stand-in for the Youdao ASR SDK's com.youdao.ydasr.asrengine.model.AsrResultCode (vendor AAR, served by no
// registry): the result and error codes of a streaming recognition, with a short description. SUCCESS is the
// code "0" that the server sends in AsrResult.errorCode; the other codes are this stand-in's own numbering for
// the states the project's ASR code reports.
package com.youdao.ydasr.asrengine.model;

public enum AsrResultCode {
    SUCCESS("0", "success"),
    END_MSG_MISSING("-1001", "the stream ended without its end message"),
    INTERNAL_CONNECT_FAILED("-1002", "connecting to the recognition service failed"),
    INTERNAL_CONTEXT_LOST("-1003", "the context was released"),
    INTERNAL_PERMISSION_ERROR("-1004", "recording or storage permission is missing"),
    INTERNAL_RECONNECT_ERROR("-1005", "reconnecting to the recognition service failed"),
    INTERNAL_RECORD_ERROR("-1006", "recording failed"),
    AUDIO_STATE_PAUSE("-1007", "no valid audio, recording paused"),
    /** Any code that none of the constants above has. */
    UNKNOWN("-1", "unknown error code");

    private final String code;
    private final String des;

    AsrResultCode(String code, String des) {
        this.code = code;
        this.des = des;
    }

    public String getCode() {
        return code;
    }

    public String getDes() {
        return des;
    }

    /**
     * The constant whose code equals code, or UNKNOWN.
     */
    public static AsrResultCode getEnumByCode(String code) {
        for (AsrResultCode value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
