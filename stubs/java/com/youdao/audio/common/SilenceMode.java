// Stand-in for the Youdao audio SDK's com.youdao.audio.common.SilenceMode (vendor AAR, served by no registry):
// how a recorder treats frames its silence detector marks; the project only asks to leave silent frames out.
package com.youdao.audio.common;

public enum SilenceMode {
    SILENCE_MODE_WITHOUT_SILENCE_FRAME
}
