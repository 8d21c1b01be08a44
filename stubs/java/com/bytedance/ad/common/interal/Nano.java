// Stand-in for ByteDance's ad SDK class com.bytedance.ad.common.interal.Nano (vendor AAR, served by no registry),
// a device-environment probe. The SDK is not rebuilt: n() collects nothing and answers an empty string.
package com.bytedance.ad.common.interal;

public final class Nano {
    public String n() {
        return "";
    }
}
