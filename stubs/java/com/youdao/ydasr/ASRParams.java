// Stand-in for the Youdao ASR SDK's com.youdao.ydasr.ASRParams (vendor AAR, served by no registry): the
// recognition settings a caller builds (translation pattern, timeouts, whether to leave the closing of the socket
// to the server). params() hands them over as the key/value map an AsrParams is made from; the audio the
// project sends (16 kHz, mono, WAV) is preset.
package com.youdao.ydasr;

import java.util.HashMap;
import java.util.Map;

public final class ASRParams {
    private final Map<String, Object> params;

    private ASRParams(Map<String, Object> params) {
        this.params = params;
    }

    /**
     * A copy of the settings, keyed by the AsrParams key constants.
     */
    public Map<String, Object> params() {
        return new HashMap<>(params);
    }

    public static final class Builder {
        private final Map<String, Object> params = new HashMap<>();

        public Builder() {
            params.put(AsrParams.RATE, 16000);
            params.put(AsrParams.CHANNEL, 1);
            params.put(AsrParams.FORMAT, "wav");
        }

        public Builder transPattern(String transPattern) {
            params.put(AsrParams.TRANS_PATTERN, transPattern);
            return this;
        }

        /** Milliseconds without recognised speech after the start before onAsrSilentStart. */
        public Builder timeoutStart(long timeoutStart) {
            params.put(AsrParams.TIMEOUT_START, timeoutStart);
            return this;
        }

        /** Milliseconds without new text before onAsrSilentEnd. */
        public Builder timeoutEnd(long timeoutEnd) {
            params.put(AsrParams.TIMEOUT_END, timeoutEnd);
            return this;
        }

        /** Milliseconds without new text after which a sentence counts as finished. */
        public Builder sentenceTimeout(long sentenceTimeout) {
            params.put(AsrParams.SENTENCE_TIMEOUT, sentenceTimeout);
            return this;
        }

        public Builder connectTimeout(long connectTimeout) {
            params.put(AsrParams.CONNECT_TIMEOUT, connectTimeout);
            return this;
        }

        public Builder isWaitServerDisconnect(boolean waitServerDisconnect) {
            params.put(AsrParams.WAIT_SERVER_DISCONNECT, waitServerDisconnect);
            return this;
        }

        public ASRParams build() {
            return new ASRParams(new HashMap<>(params));
        }
    }
}
