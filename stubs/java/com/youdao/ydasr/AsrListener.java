// Stand-in for the Youdao ASR SDK's com.youdao.ydasr.AsrListener (vendor AAR, served by no registry): what a
// recognition session reports to its caller. The local AsrManager and socket code call it; the project's
// YoudaoSpeechHandler implements it.
package com.youdao.ydasr;

import com.youdao.ydasr.asrengine.model.AsrResult;
import com.youdao.ydasr.asrengine.model.AsrResultCode;

public interface AsrListener {
    /** The "what" of onAsrResult for a recognition result. */
    int MESSAGE_WHAT_RECOGNIZER_RESULT = 1;
    /** The "what" of onAsrResult for a result that carries no valid audio. */
    int MESSAGE_WHAT_NO_VALID_AUDIO_RESULT = 2;

    /** The socket opened for the first time in this session. */
    void onAsrStart();

    /** The server ended the stream. */
    void onAsrStop();

    void onAsrReconnecting();

    /** The socket opened again after a reconnect. */
    void onAsrRestart();

    void onAsrError(AsrResultCode code);

    /** A piece of recognised text and its translation; isLastData is true when the sentence is complete. */
    void onAsrNext(AsrResult result, boolean isLastData);

    void onAsrVolumeChange(float volume);

    void onBluetoothAudioConnected();

    void onBluetoothAudioDisconnected();

    void onAsrSilentStart();

    void onAsrSilentEnd();

    default void onAsrResult(AsrResult result, int what) {
    }

    default void onAsrEnd(int code) {
    }
}
