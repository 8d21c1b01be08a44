// Stand-in for the Youdao ASR SDK's com.youdao.ydasr.AsrParams (vendor AAR, served by no registry): the settings of
// one recognition session as a key/value map, made from ASRParams.params() plus the languages and the app key that
// AsrManager adds; read by the local socket code to build the stream_speech_trans query and its timers.
package com.youdao.ydasr;

import java.util.HashMap;
import java.util.Map;

public final class AsrParams {
    static final String RATE = "rate";
    static final String CHANNEL = "channel";
    static final String FORMAT = "format";
    static final String TRANS_PATTERN = "transPattern";
    static final String TIMEOUT_START = "timeoutStart";
    static final String TIMEOUT_END = "timeoutEnd";
    static final String SENTENCE_TIMEOUT = "sentenceTimeout";
    static final String CONNECT_TIMEOUT = "connectTimeout";
    static final String WAIT_SERVER_DISCONNECT = "waitServerDisconnect";

    private final Map<String, Object> params;

    public AsrParams(Map<String, Object> params) {
        this.params = new HashMap<>(params);
    }

    public void addParam(String key, Object value) {
        params.put(key, value);
    }

    public String getAppKey() {
        return (String) params.get("APP_KEY");
    }

    public String getFrom() {
        return (String) params.get("from");
    }

    public String getTo() {
        return (String) params.get("to");
    }

    public int getRecordRate() {
        return (Integer) params.get(RATE);
    }

    public int getChannel() {
        return (Integer) params.get(CHANNEL);
    }

    public String getFormat() {
        return (String) params.get(FORMAT);
    }

    public String getTransPattern() {
        return (String) params.get(TRANS_PATTERN);
    }

    public long getTimeoutStart() {
        return (Long) params.get(TIMEOUT_START);
    }

    public long getTimeoutEnd() {
        return (Long) params.get(TIMEOUT_END);
    }

    public long getSentenceTimeout() {
        return (Long) params.get(SENTENCE_TIMEOUT);
    }

    public long getConnectTimeout() {
        return (Long) params.get(CONNECT_TIMEOUT);
    }

    public boolean isWaitServerDisconnect() {
        return Boolean.TRUE.equals(params.get(WAIT_SERVER_DISCONNECT));
    }
}
