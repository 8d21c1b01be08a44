// Stand-in for the Youdao ASR SDK's com.youdao.ydasr.asrengine.model.AsrSocketCode (vendor AAR, served by no
// registry): the socket states the engine reports to AsrManager; the project's code names only ON_FAILURE.
package com.youdao.ydasr.asrengine.model;

public enum AsrSocketCode {
    /** The websocket failed. */
    ON_FAILURE
}
