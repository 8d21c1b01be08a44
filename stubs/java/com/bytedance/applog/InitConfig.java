// Stand-in for ByteDance's attribution SDK class com.bytedance.applog.InitConfig (vendor AAR, served by no registry).
// The SDK is not rebuilt: this only keeps the settings the project gives to AppLog.init.
package com.bytedance.applog;

public final class InitConfig {
    final String appKey;
    final String channel;
    private int uriConfig;
    private boolean imeiEnable;
    private boolean macEnable;
    private boolean iccIdEnabled;
    private boolean serialNumberEnable;
    private boolean gaidEnabled;
    private boolean operatorInfoEnabled;
    private boolean autoTrackEnabled;
    private boolean deferredALinkEnabled;
    private boolean logEnable;
    private boolean enablePlay;

    public InitConfig(String appKey, String channel) {
        this.appKey = appKey;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setImeiEnable(boolean imeiEnable) {
        this.imeiEnable = imeiEnable;
    }

    public void setMacEnable(boolean macEnable) {
        this.macEnable = macEnable;
    }

    public void setIccIdEnabled(boolean iccIdEnabled) {
        this.iccIdEnabled = iccIdEnabled;
    }

    public void setSerialNumberEnable(boolean serialNumberEnable) {
        this.serialNumberEnable = serialNumberEnable;
    }

    public void setGaidEnabled(boolean gaidEnabled) {
        this.gaidEnabled = gaidEnabled;
    }

    public void setOperatorInfoEnabled(boolean operatorInfoEnabled) {
        this.operatorInfoEnabled = operatorInfoEnabled;
    }

    public void setAutoTrackEnabled(boolean autoTrackEnabled) {
        this.autoTrackEnabled = autoTrackEnabled;
    }

    public void enableDeferredALink() {
        this.deferredALinkEnabled = true;
    }

    public void setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
    }

    public void setEnablePlay(boolean enablePlay) {
        this.enablePlay = enablePlay;
    }
}
